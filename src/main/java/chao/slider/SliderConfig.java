package chao.slider;

import chao.slider.position.SliderPosition;

/**
 * Settings of SliderUtils.attachActivity, made with Builder.
 */
public class SliderConfig {

    private final int primaryColor;
    private final int secondaryColor;
    private final boolean edge;
    private SliderPosition position = SliderPosition.LEFT;

    private SliderConfig(Builder builder) {
        primaryColor = builder.primaryColor;
        secondaryColor = builder.secondaryColor;
        edge = builder.edge;
    }

    /** Edge the page is dragged away from; LEFT is the only one. */
    public void setPosition(SliderPosition position) {
        this.position = position;
    }

    /** Status bar colour of the page while it is in place. */
    public int getPrimaryColor() {
        return primaryColor;
    }

    /** Status bar colour reached when the page has slid all the way out. */
    public int getSecondaryColor() {
        return secondaryColor;
    }

    /** Whether a slide starts only at the edge (else anywhere on the page). */
    public boolean isEdge() {
        return edge;
    }

    public static class Builder {
        private int primaryColor;
        private int secondaryColor;
        private boolean edge;

        public Builder primaryColor(int color) {
            primaryColor = color;
            return this;
        }

        public Builder secondaryColor(int color) {
            secondaryColor = color;
            return this;
        }

        public Builder edge(boolean edge) {
            this.edge = edge;
            return this;
        }

        public SliderConfig build() {
            return new SliderConfig(this);
        }
    }
}
