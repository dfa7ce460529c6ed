package com.eightbitlab.blurview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int blurOverlayColor = 2130903181;

        private attr() {
        }
    }

    public static final class drawable {
        public static int blue_noise = 2131165343;

        private drawable() {
        }
    }

    public static final class styleable {
        public static int BlurView_blurOverlayColor;
        public static int[] BlurView = {2130903181};

        private styleable() {
        }
    }
}
