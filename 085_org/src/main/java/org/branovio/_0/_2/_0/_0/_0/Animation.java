package org.branovio._0._2._0._0._0;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.Timer;

import org.branovio._0._1.MainFrame;
import org.branovio._0._2.ThemedWidget;

/**
 * The {@link Animation} class defines an implementation for a component animation.
 *
 */
public class Animation {
	
	private long startTime;
	
	private Optional<Rectangle> bounds;
	
	/**
	 * Constructs an {@link Animation}.
	 * 
	 * @param newBounds provides the animation bounds.
	 */
	public Animation(Optional<Rectangle> newBounds) {
		bounds = newBounds;
	}
	
	/**
	 * Starts the {@link Animation}.
	 * 
	 * @param component Provides the component to interpolate.
	 */
	public void start(Optional<ThemedWidget> component) {
		Timer timer = new Timer(10, (ActionEvent e) -> tick(component, e));
		timer.setRepeats(true);
		timer.setCoalesce(true);
		timer.setInitialDelay(0);
		startTime = System.currentTimeMillis();
		timer.start();
	}
	
	/**
	 * Interpolates between the start and end {@link Rectangle's}.
	 * 
	 * @param start Provides the start {@link Rectangle}.
	 * @param end Provides the end {@link Rectangle}.
	 * @param progress Provides the interpolated progress.
	 * 
	 * @return The interpolated {@link Rectangle}.
	 */
	public static Optional<Rectangle> interpolate(Optional<Rectangle> start, Optional<Rectangle> end, double progress) {
		Rectangle interpolated = new Rectangle();
		start.ifPresent(rect -> applyRect(end, interpolated, progress, rect));
		return Optional.ofNullable(interpolated);
	}
	
	/**
	 * Interpolates between the start/end {@link Point's}.
	 * 
	 * @param start Provides the starting {@link Point}.
	 * @param end Provides the end {@link Point}.
	 * @param progress Provides the animation progress.
	 * 
	 * @return The interpolated {@link Point}.
	 */
	public static Point interpolatePoint(Optional<Point> start, Optional<Point> end, double progress) {
		Point interpolated = new Point();
		start.ifPresent(point -> applyPoint(end, interpolated, progress, point));
		return interpolated;
	}
	
	/**
	 * Lerps between the given values.
	 * 
	 * @param start Provides the start value.
	 * @param end Provides the end value.
	 * @param f Provides the time value.
	 * 
	 * @return The Linear Interpolated value.
	 */
	public static int lerp(int start, int end, double f) {
		return start + ((int)Math.round(f * (end - start)));
	}
	
	/**
	 * Interpolates between two {@link Dimension's}.
	 * 
	 * @param start Provides the start {@link Dimension}.
	 * @param end Provides the end {@link Dimension}.
	 * @param progress Provides the animation progress.
	 * 
	 * @return The interpolated {@link Dimension}.
	 */
	public static Dimension interpolateSize(Optional<Dimension> start, Optional<Dimension> end, double progress) {
		Dimension interpolated = new Dimension();
		start.ifPresent(size -> applySize(end, interpolated, progress, size));
		return interpolated;
	}
	
	private static void applySize(Optional<Dimension> size, Dimension interpolated, double progress, Dimension customSize) {
		size.ifPresent(otherSize -> setSizeLerp(interpolated, customSize, progress, otherSize));
	}
	
	private static void setSizeLerp(Dimension interpolated, Dimension customSize, double progress,
			Dimension otherSize) {
		interpolated.setSize(lerp(customSize.width, otherSize.width, progress), lerp(customSize.height, otherSize.height, progress));
	}
	
	private static void applyPoint(Optional<Point> end, Point interpolated, double progress, Point start) {
		end.ifPresent(point -> setPointLerp(interpolated, start, progress, point));
	}
	
	private static void setPointLerp(Point interpolated, Point start, double progress, Point point) {
		interpolated.setLocation(lerp(start.x, point.x, progress), lerp(start.y, point.y, progress));
	}
	
	private static void applyRect(Optional<Rectangle> other, Rectangle interpolated, double progress, Rectangle start) {
		other.ifPresent(otherBounds -> setRectLerp(interpolated, start, progress, otherBounds));
	}
	
	private static void setRectLerp(Rectangle interpolated, Rectangle start, double progress, Rectangle otherBounds) {
		interpolated.setLocation(interpolatePoint(Optional.ofNullable(start.getLocation()),
				Optional.ofNullable(otherBounds.getLocation()), progress));
		interpolated.setSize(interpolateSize(Optional.ofNullable(start.getSize()),
				Optional.ofNullable(otherBounds.getSize()), progress));
	}
	
	/**
	 * Advances the animation; it runs for 640 milliseconds, then the timer stops.
	 */
	private void tick(Optional<ThemedWidget> component, ActionEvent e) {
		double progress = (System.currentTimeMillis() - startTime) / 640.0;
		if (progress > 1.0) {
			progress = 1.0;
			((Timer)e.getSource()).stop();
		}
		double currentProgress = progress;
		bounds.filter(Animation::matchesBounds).ifPresent(ignore -> component.filter(Animation::matchesTarget)
				.ifPresent(item -> moveTo(currentProgress, item)));
	}
	
	/**
	 * Applies the interpolated bounds to the component; a {@link MainFrame} keeps its current location.
	 */
	private void moveTo(double progress, ThemedWidget component) {
		Point componentLocation = null;
		if (component instanceof MainFrame) {
			MainFrame labelComponent = (MainFrame) component;
			componentLocation = labelComponent.getLocation();
		}
		Optional<Rectangle> interpolated = interpolate(component.getWidgetBounds(), bounds, progress);
		if (interpolated.isPresent() && componentLocation != null) {
			interpolated.get().setLocation(componentLocation);
		}
		component.setWidgetBounds(interpolated);
	}
	
	/**
	 * Returns whether the component is not the shared {@link ThemedWidget} sentinel.
	 */
	private static boolean matchesTarget(ThemedWidget component) {
		return !ThemedWidget.NONE.equals(component);
	}
	
	/**
	 * Returns whether the bounds are not the shared {@link ThemedWidget} sentinel.
	 */
	private static boolean matchesBounds(Rectangle rect) {
		return !ThemedWidget.NONE.equals(rect);
	}
}
