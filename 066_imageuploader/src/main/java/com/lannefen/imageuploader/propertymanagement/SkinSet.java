/*
 * Groups the button image sets under one final buttons field. Each ImageSet is created with its
 * Buttons and never reassigned, so every getter returns the same non-null instance on each call.
 * Code that customises a skin therefore works on the instance a getter hands out rather than
 * replacing it.
 */
package com.lannefen.imageuploader.propertymanagement;

import com.lannefen.imageuploader.ImageSet;

/** The skins of the buttons drawn on the thumbnails. */
public final class SkinSet {

    /**
     * Final and built with the SkinSet, so each SkinSet has its own Buttons and the field is never
     * null.
     */
    public final Buttons buttons = new Buttons();

    /** One image set per button; a set without a valid skin is drawn by the views themselves. */
    public static final class Buttons {
        /**
         * Each set is created eagerly, so a button without a skin still has an empty, non-null
         * set.
         */
        private final ImageSet topButton = new ImageSet();
        private final ImageSet bottomButton = new ImageSet();
        private final ImageSet checkBox = new ImageSet();
        private final ImageSet radio = new ImageSet();
        private final ImageSet leftButtonImages = new ImageSet();
        private final ImageSet rightButtonImages = new ImageSet();
        private final ImageSet adjustButtonImages = new ImageSet();
        private final ImageSet badgeImages = new ImageSet();

        public ImageSet getTopButton() {
            return topButton;
        }

        public ImageSet getBottomButton() {
            return bottomButton;
        }

        public ImageSet getCheckBox() {
            return checkBox;
        }

        public ImageSet getRadio() {
            return radio;
        }

        public ImageSet getLeftButtonImages() {
            return leftButtonImages;
        }

        public ImageSet getRightButtonImages() {
            return rightButtonImages;
        }

        public ImageSet getAdjustButtonImages() {
            return adjustButtonImages;
        }

        public ImageSet getBadgeImages() {
            return badgeImages;
        }
    }
}
