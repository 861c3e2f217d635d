// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.P;

import java.awt.Color;

/** How a node is drawn: its box, colours and label. */
public abstract class bO {
    private double x;
    private double y;
    private double width = 30;
    private double height = 30;
    private Color fillColor = new Color(255, 204, 0);
    private Color lineColor = Color.BLACK;
    private String labelText = "";

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setCenter(double centerX, double centerY) {
        x = centerX - width / 2;
        y = centerY - height / 2;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /** Keeps the centre. */
    public void setSize(double width, double height) {
        double cx = getCenterX();
        double cy = getCenterY();
        this.width = width;
        this.height = height;
        setCenter(cx, cy);
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }
}
