package evrirel.textessentials;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import evrirel.textessentials.tabs.EditorTab;

/**
 * The text tool's window: tab 0 is the editor, tab 1 the stop words the editor's filter removes
 * (both keep their places, so tab 1 stays "Stopwords"),
 * and a status line at the bottom. Settings live in a properties file.
 */
public class MainGUI extends JFrame
{
	/** Height of the buttons in the action bars. */
	public static final int _BHEIGHT = 26;

	public final JTabbedPane _tabbedPane2 = new JTabbedPane();
	private final EditorTab _stopWords;
	private final JLabel _status = new JLabel(" ");
	private final JProgressBar _progress = new JProgressBar(0, 100);
	private final File _configFile;
	private final Properties _config = new Properties();

	public static void main(String[] args)
	{
		File _file = new File(System.getProperty("user.home"), ".textessentials.properties");
		SwingUtilities.invokeLater(() -> {
			MainGUI _gui = new MainGUI(_file);
			_gui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			_gui.pack();
			_gui.setVisible(true);
		});
	}

	public MainGUI(File configFile)
	{
		super("Text Essentials");
		this._configFile = configFile;
		if (configFile.exists())
		{
			try (InputStream _in = new FileInputStream(configFile))
			{
				_config.load(_in);
			}
			catch (IOException e)
			{
				logProgress(0, "Config not read: " + e.getMessage());
			}
		}
		EditorTab _editor = EditorTab.create(this, false);
		_editor.setName("Editor");
		_editor.createCVActions(this);
		_tabbedPane2.addTab("Editor", _editor);
		_stopWords = EditorTab.create(this, false);
		_stopWords.setName("Stopwords");
		_tabbedPane2.addTab("Stopwords", _stopWords);

		JPanel _statusBar = new JPanel(new BorderLayout());
		_statusBar.add(_status, BorderLayout.CENTER);
		_statusBar.add(_progress, BorderLayout.EAST);
		getContentPane().add(_tabbedPane2, BorderLayout.CENTER);
		getContentPane().add(_statusBar, BorderLayout.SOUTH);
	}

	public EditorTab getStopWordsArea()
	{
		return _stopWords;
	}

	public void logProgress(int percent, String message)
	{
		_progress.setValue(percent);
		_status.setText(message);
	}

	public String getConfigAsString(String key, String defaultValue)
	{
		return _config.getProperty(key, defaultValue);
	}

	public int getConfigAsInteger(String key, int defaultValue)
	{
		try
		{
			return Integer.parseInt(_config.getProperty(key, "").trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public void setConfigAsString(String key, String value)
	{
		_config.setProperty(key, value);
		saveConfig();
	}

	public void setConfigAsInteger(String key, int value)
	{
		setConfigAsString(key, Integer.toString(value));
	}

	/** @return the directory of the last file chosen, or null */
	public File getLastDirFromConfig()
	{
		String _dir = getConfigAsString("_last-dir", null);
		return _dir == null ? null : new File(_dir);
	}

	public void setLastDirToConfig(File dir)
	{
		if (dir != null)
			setConfigAsString("_last-dir", dir.getPath());
	}

	private void saveConfig()
	{
		try (OutputStream _out = new FileOutputStream(_configFile))
		{
			_config.store(_out, "Text Essentials");
		}
		catch (IOException e)
		{
			logProgress(0, "Config not saved: " + e.getMessage());
		}
	}
}
