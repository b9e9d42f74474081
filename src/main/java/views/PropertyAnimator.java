package views;

/** A running property animation of a view, as kept in {@link ViewSupport#animators}. */
public final class PropertyAnimator {}
