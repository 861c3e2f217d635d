package evrirel.textessentials.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.JTextComponent;

import com.jidesoft.swing.JideSplitButton;

import evrirel.textessentials.MainGUI;

/**
 * Layout, list and font helpers of the text tool.
 */
public class Helper
{
	/**
	 * Sizes a bar component. A positive width is fixed; a negative one is a minimum, widened to
	 * what the component needs. The margins are one value for all sides, or top, left, bottom,
	 * right.
	 */
	public static <T extends JComponent> T correctMargins(T _c, int _width, int _height, int... _margins)
	{
		if (_margins.length > 0)
		{
			Insets _i = _margins.length < 4
					? new Insets(_margins[0], _margins[0], _margins[0], _margins[0])
					: new Insets(_margins[0], _margins[1], _margins[2], _margins[3]);
			if (_c instanceof AbstractButton _b)
				_b.setMargin(_i);
			else if (_c instanceof JTextComponent _t)
				_t.setMargin(_i);
		}
		int _w = _width >= 0 ? _width : Math.max(-_width, _c.getPreferredSize().width);
		Dimension _d = new Dimension(_w, _height);
		_c.setPreferredSize(_d);
		_c.setMinimumSize(_d);
		_c.setMaximumSize(_d);
		return _c;
	}

	public static List<String> toList(String... _items)
	{
		return new ArrayList<>(Arrays.asList(_items));
	}

	/**
	 * Keeps the first of equal entries in place and blanks the later ones, since the array keeps
	 * its length: [b, a, b] gives [b, a, ""].
	 */
	public static void uniq(String[] _items)
	{
		Set<String> _seen = new HashSet<>();
		for (int _i = 0; _i < _items.length; _i++)
		{
			if (!_seen.add(_items[_i]))
				_items[_i] = "";
		}
	}

	public static void shuffle(String[] _items)
	{
		Collections.shuffle(Arrays.asList(_items));
	}

	public static void sort(List<String> _items, boolean _ignoreCase)
	{
		_items.sort(_ignoreCase ? String.CASE_INSENSITIVE_ORDER : null);
	}

	/**
	 * Sets up a chooser: the start directory (if any), the selection mode and the filters, the
	 * first of which is selected.
	 */
	public static JFileChooser customize(JFileChooser _j, MainGUI _mainGUI, File _dir, int _mode, FileNameExtensionFilter... _filters)
	{
		if (_dir != null)
			_j.setCurrentDirectory(_dir);
		_j.setFileSelectionMode(_mode);
		for (FileNameExtensionFilter _f : _filters)
			_j.addChoosableFileFilter(_f);
		if (_filters.length > 0)
			_j.setFileFilter(_filters[0]);
		return _j;
	}

	/**
	 * @param _fallback use the monospaced font when the family is not installed
	 */
	public static Font createFont(String _name, boolean _bold, boolean _italic, int _size, boolean _fallback)
	{
		int _style = (_bold ? Font.BOLD : 0) | (_italic ? Font.ITALIC : 0);
		Font _f = new Font(_name, _style, _size);
		if (_fallback && !_f.getFamily().equalsIgnoreCase(_name) && !_f.getName().equalsIgnoreCase(_name))
			_f = new Font(Font.MONOSPACED, _style, _size);
		return _f;
	}

	/**
	 * Fills the split button's menu: the installed families (name only), the default text font,
	 * and with _sizes a monospaced font in some sizes.
	 */
	public static void createFontSetter(MainGUI _mainGUI, JideSplitButton _btn, boolean _sizes,
	                                    Consumer<String> _setName, Consumer<Font> _setFont, BiConsumer<String, Integer> _setNameSize)
	{
		JMenu _families = new JMenu("Font");
		for (String _fn : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames())
		{
			_families.add(new JMenuItem(new AbstractAction(_fn)
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					_setName.accept(_fn);
				}
			}));
		}
		_btn.add(_families);
		_btn.add(new JMenuItem(new AbstractAction("Default")
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				_setFont.accept(UIManager.getFont("TextArea.font"));
			}
		}));
		if (_sizes)
		{
			for (int _s : new int[] { 10, 12, 14, 16, 20, 24 })
			{
				_btn.add(new JMenuItem(new AbstractAction(Font.MONOSPACED + " " + _s)
				{
					public void actionPerformed(java.awt.event.ActionEvent e)
					{
						_setNameSize.accept(Font.MONOSPACED, _s);
					}
				}));
			}
		}
	}
}
