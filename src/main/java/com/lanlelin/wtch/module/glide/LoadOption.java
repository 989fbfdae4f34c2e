package com.lanlelin.wtch.module.glide;

/**
 * Options of one image load: circle crop, Gaussian blur, fade-in.
 */
public class LoadOption {

    private boolean isCircle;
    /**
     * 0 means no blur; see MyBlurTransformation for radii above 25.
     */
    private int blurRadius;
    private boolean isShowTransition;

    public boolean isCircle() {
        return isCircle;
    }

    public LoadOption setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        return this;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public LoadOption setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    public boolean isShowTransition() {
        return isShowTransition;
    }

    public LoadOption setIsShowTransition(boolean isShowTransition) {
        this.isShowTransition = isShowTransition;
        return this;
    }
}
