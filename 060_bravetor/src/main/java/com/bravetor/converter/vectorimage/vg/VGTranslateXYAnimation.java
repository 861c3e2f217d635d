/*
 * Models a translation along a path. It keeps the original segments for length and emptiness
 * checks, and a flattened copy whose segments each carry an end position as a cumulative fraction
 * of the original length. The constructor must parse the original segments before calling
 * setSegmentsBounds, because that method divides by their total length.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.List;

/**
 * Translate XY animation model.
 */
public class VGTranslateXYAnimation extends VGAnimation {
    private final String pathData;
    private final List<VGPathSegment> segments;
    private final List<VGPathSegment> linearSegments;

    /**
     * Creates a translation animation.
     *
     * @param duration               the duration.
     * @param startOffset            the start offset.
     * @param keepDuration           the time to wait after the animation end for the next repetition.
     * @param interpolatorPathData   the path data of the center shape in range [0, 1] x [0, 1].
     * @param translationPathData    the path data.
     */
    public VGTranslateXYAnimation(int duration, int startOffset, int keepDuration, String interpolatorPathData,
            String translationPathData) {
        super(duration, startOffset, keepDuration, interpolatorPathData);
        this.pathData = translationPathData;
        // These original segments serve only for getPathLength and isNull. Flattened output never
        // feeds into them.
        this.segments = VGPathSegment.pathData2Segments(pathData);

        // linearize and determine the linear segments
        String flatPath = ShapeUtils.getFlattenedPathString(ShapeUtils.getPathShape(translationPathData), null,
                0.01f);

        // The flattened path string is parsed into straight segments, and those are the ones
        // exposed to generators.
        this.linearSegments = VGPathSegment.pathData2Segments(flatPath);
        setSegmentsBounds();
    }

    /**
     * Built from the linear segments, not the original path data, by prefixing each segment's
     * string with a space. A non-empty result therefore starts with a space.
     */
    public String getTranslationPathData() {
        String linearPathDataInterpolator = "";
        for (VGPathSegment element : linearSegments) {
            linearPathDataInterpolator += " " + element;
        }
        return linearPathDataInterpolator;
    }

    public List<VGPathSegment> getTranslationPathSegments() {
        return linearSegments;
    }

    /**
     * Returns true if the animation is null i.e., its path is empty or has no length.
     *
     * @return true if the animation is null, false otherwise.
     */
    @Override
    public boolean isNull() {
        // Length is summed over the original segments, so an animation whose segments all have
        // zero length counts as null even when segments exist.
        if (segments.size() == 0 || 0.0f == getPathLength()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the total length of the path.
     *
     * @return the total length of the path.
     */
    private float getPathLength() {
        float length = 0.0f;
        for (VGPathSegment segment: segments) {
            length += segment.getLength();
        }
        return length;
    }

    /**
     * Set the bounds for the linear segments.
     */
    private void setSegmentsBounds() {
        // The last step indexes the final linear segment, when there is one.
        // Example: original length 10 and linear lengths 4 and 6 give ends 0.4 and 1.0. The last
        // end is then forced to 1.0, because flattened lengths need not sum exactly to the
        // original.
        float length = getPathLength();
        float previousEnd = 0.0f;
        float end = 0.0f;
        for (VGPathSegment linearSegment : linearSegments) {
            // set the end of the segment
            float segmentLength = linearSegment.getLength();
            // With a zero original length, ends become raw cumulative lengths to avoid dividing by
            // zero.
            if (length == 0) {
                end = previousEnd + segmentLength;
            } else {
                end = previousEnd + segmentLength/length;
            }
            linearSegment.setEnd(end);
            previousEnd = end;
        }
        // ensure the last segment end is at 1.0f
        if (!linearSegments.isEmpty()) {
            linearSegments.get(linearSegments.size()-1).setEnd(1.0f);
        }
    }

    @Override
    public String toString() {
        String logStr = "TranslateXY animation -";
        // Shows the original path data, not the flattened one.
        logStr += " PathData:" + pathData + " - " + super.toString();
        return logStr;
    }

    @Override
    public void print(AbstractGenerator printerBase) {
        // Double dispatch lets the generator pick its overload for this animation type.
        printerBase.print(this);
    }

}
