// Stand-in for com.yanzhenjie.durban.Controller (Durban 1.x): the options of the crop screen's control
// bar. The stand-in crops without a screen, so they are accepted only.
package com.yanzhenjie.durban;

public class Controller {

    private Controller() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder enable(boolean enable) {
            return this;
        }

        public Builder rotation(boolean rotation) {
            return this;
        }

        public Builder rotationTitle(boolean title) {
            return this;
        }

        public Builder scale(boolean scale) {
            return this;
        }

        public Builder scaleTitle(boolean title) {
            return this;
        }

        public Controller build() {
            return new Controller();
        }
    }
}
