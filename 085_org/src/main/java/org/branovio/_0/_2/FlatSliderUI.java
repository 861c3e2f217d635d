package org.branovio._0._2;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * A flat slider: the track in the slider's foreground colour, the thumb in its second colour group's colour.
 */
class FlatSliderUI extends BasicSliderUI {
    private final BoundSlider themed;

    FlatSliderUI(JSlider slider, BoundSlider themed) {
        super(slider);
        this.themed = themed;
    }

    @Override
    public void paintTrack(Graphics g) {
        Rectangle track = trackRect;
        g.setColor(slider.getForeground());
        g.fillRect(track.x, track.y + track.height / 2 - 1, track.width, 2);
    }

    @Override
    public void paintThumb(Graphics g) {
        g.setColor(themed.getSecond().flatMap(group -> group.getColor()).orElse(slider.getForeground()));
        g.fillRect(thumbRect.x, thumbRect.y, thumbRect.width, thumbRect.height);
    }
}
