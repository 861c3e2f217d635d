// Stand-in for the jmelange commons library (not served): only the members this project calls.
package com.github.evrirel.jmelange.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads "ldata" text: entries {@code key = value}, where a value is a word, a quoted string or a
 * list {@code [ "a" "b" ]} of them (commas optional), and '#' starts a comment. Keys keep their
 * order; a list comes back as a List of Strings.
 */
public class LdataUtil
{
	public static Map<String, Object> loadFrom(File file)
	{
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			return loadFrom(reader);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static Map<String, Object> loadFrom(Reader reader)
	{
		StreamTokenizer tokens = new StreamTokenizer(reader);
		tokens.resetSyntax();
		tokens.wordChars(0x21, Integer.MAX_VALUE);
		tokens.whitespaceChars(0, ' ');
		tokens.whitespaceChars(',', ',');
		tokens.ordinaryChar('=');
		tokens.ordinaryChar('[');
		tokens.ordinaryChar(']');
		tokens.quoteChar('"');
		tokens.commentChar('#');
		Map<String, Object> data = new LinkedHashMap<>();
		try
		{
			while (tokens.nextToken() != StreamTokenizer.TT_EOF)
			{
				String key = text(tokens);
				if (tokens.nextToken() != '=')
					throw new IllegalArgumentException("'=' expected after " + key + " in line " + tokens.lineno());
				if (tokens.nextToken() == '[')
				{
					List<String> list = new ArrayList<>();
					while (tokens.nextToken() != ']')
						list.add(text(tokens));
					data.put(key, list);
				}
				else
				{
					data.put(key, text(tokens));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return data;
	}

	private static String text(StreamTokenizer tokens)
	{
		if (tokens.ttype == StreamTokenizer.TT_WORD || tokens.ttype == '"')
			return tokens.sval;
		throw new IllegalArgumentException("value expected in line " + tokens.lineno());
	}
}
