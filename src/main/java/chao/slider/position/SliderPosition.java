package chao.slider.position;

/**
 * Edge a slider page is dragged away from.
 */
public enum SliderPosition {
    /** Dragged from the left towards the right. */
    LEFT
}
