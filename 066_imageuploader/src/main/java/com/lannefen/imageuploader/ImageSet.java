package com.lannefen.imageuploader;

import com.lannefen.imageuploader.propertymanagement.ButtonSkin;

import java.awt.image.BufferedImage;

/** The skin of one thumbnail button and its loaded state images (null until loaded). */
public final class ImageSet {

    private ButtonSkin skin;
    private BufferedImage normalImage;
    private BufferedImage hoverImage;
    private BufferedImage pressedImage;

    /** Sets the skin and loads its normal, hover and pressed images. */
    public void setSkin(ButtonSkin value) {
        skin = value;
        if (ButtonSkin.isValid(value)) {
            normalImage = ButtonSkin.createImage(value.getNormalImageKey(), value.getBackgroundColor(), value);
            hoverImage = value.getHoverImageKey() == null ? null : ButtonSkin.createImage(value.getHoverImageKey(), value.getBackgroundColor(), value);
            pressedImage = value.getPressedImageKey() == null ? null : ButtonSkin.createImage(value.getPressedImageKey(), value.getBackgroundColor(), value);
        }
    }

    public ButtonSkin getSkin() {
        return skin;
    }

    public BufferedImage getNormalImage() {
        return normalImage;
    }

    public BufferedImage getHoverImage() {
        return hoverImage;
    }

    public BufferedImage getPressedImage() {
        return pressedImage;
    }
}
