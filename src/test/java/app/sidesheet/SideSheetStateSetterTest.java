package app.sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The side sheet command, on a real sheet view in a real parent 400 px wide. */
@RunWith(RobolectricTestRunner.class)
public class SideSheetStateSetterTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final FrameLayout parent = new FrameLayout(activity);
  private final View sheetView = new View(activity);
  private final SideSheetBehavior<View> sheet = new SideSheetBehavior<>();

  /**
   * Puts a 100 by 300 px view in a 400 by 300 parent laid out at 0,0, so the view spans left 0 to
   * right 100 before the sheet first gets its viewRef.
   */
  private void layOut() {
    parent.addView(sheetView, new FrameLayout.LayoutParams(100, 300));
    parent.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
    parent.layout(0, 0, 400, 300);
    sheet.viewRef = new WeakReference<>(sheetView);
  }

  @Test
  public void withoutAViewOnlyTheStateChanges() {
    // viewRef is still null here, yet the command must return true and store state 5 while the
    // view stays at left 0.
    assertTrue(new SideSheetStateSetter(sheet, 5).perform(sheetView));
    assertEquals(5, sheet.state);
    assertEquals(0, sheetView.getLeft());
  }

  @Test
  public void aLaidOutViewSettlesAtOnce() {
    layOut();
    // Expanded (3) offsets the view by parent width 400 minus its right edge 100, which is 300, so
    // it spans 300 to 400.
    assertTrue(new SideSheetStateSetter(sheet, 3).perform(sheetView));
    assertEquals(3, sheet.state);
    assertEquals(400, sheetView.getRight());
    // Hidden (5) from there offsets it by 400 minus left 300, which is 100, so its left edge lands
    // on the parent's right edge at 400.
    new SideSheetStateSetter(sheet, 5).perform(sheetView);
    assertEquals(5, sheet.state);
    assertEquals(400, sheetView.getLeft());
  }

  @Test
  public void anAttachedViewWithALayoutPendingSettlesWhenThePostedTaskRuns() {
    layOut();
    activity.setContentView(parent);
    shadowOf(Looper.getMainLooper()).idle();
    // Attaching and idling finish the first layout, and requestLayout then leaves a layout
    // pending, the case in which the command must defer its work.
    sheetView.requestLayout();
    assertTrue(new SideSheetStateSetter(sheet, 5).perform(sheetView));
    // The state stays at its default 0 and the view stays unmoved until the looper runs the posted
    // task.
    assertEquals(0, sheet.state);
    assertEquals(0, sheetView.getLeft());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(5, sheet.state);
    // A zero width would let the next check pass with the view never moved, so the width must be
    // positive.
    assertTrue(parent.getWidth() > 0);
    assertEquals(parent.getWidth(), sheetView.getLeft());
  }

  @Test
  public void draggingAndSettlingAreRefused() {
    // States 1 and 2 must throw with these exact messages, and the state must still be the default
    // 0 afterwards.
    assertEquals("STATE_DRAGGING should not be set externally.",
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(sheet, 1).perform(sheetView)).getMessage());
    assertEquals("STATE_SETTLING should not be set externally.",
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(sheet, 2).perform(sheetView)).getMessage());
    assertEquals(0, sheet.state);
  }
}
