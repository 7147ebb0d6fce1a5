// Stand-in for the font renderer (net.minecraft.client.gui.FontRenderer): measures and wraps text with the default font's widths, draws nothing; see README.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;

public class FontRenderer implements IResourceManagerReloadListener
{
	public int field_78288_b = 9;
	public Random field_78289_c = new Random();

	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
	}

	/** The width of one character in the default font; formatting codes are skipped by the caller. */
	private static int charWidth(char c)
	{
		switch (c)
		{
			case ' ': case 'I': case 't': case '[': case ']':
				return 4;
			case 'i': case '!': case '.': case ',': case ':': case ';': case '|': case '\'':
				return 2;
			case 'l': case '`':
				return 3;
			case 'f': case 'k': case '<': case '>': case '(': case ')': case '{': case '}': case '"': case '*':
				return 5;
			default:
				return 6;
		}
	}

	public int func_78256_a(String text)
	{
		if (text == null)
		{
			return 0;
		}
		int width = 0;
		boolean bold = false;
		for (int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length())
			{
				char code = Character.toLowerCase(text.charAt(++i));
				bold = code == 'l' || (bold && !(code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')));
			}
			else
			{
				width += charWidth(c) + (bold ? 1 : 0);
			}
		}
		return width;
	}

	/** Draws nothing; gives the x where the text ends, as the game does. */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + this.func_78256_a(text);
	}

	public int func_175063_a(String text, float x, float y, int color)
	{
		return (int) x + this.func_78256_a(text) + 1;
	}

	/** Splits the text into lines no wider than the width, breaking at spaces where it can and carrying the formatting on. */
	public List<String> func_78271_c(String text, int width)
	{
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1))
		{
			String rest = paragraph;
			String format = "";
			while (true)
			{
				rest = format + rest;
				int end = this.fit(rest, width);
				if (end >= rest.length())
				{
					lines.add(rest);
					break;
				}
				int space = rest.lastIndexOf(' ', end);
				int cut = space > format.length() ? space : Math.max(end, format.length() + 1);
				String line = rest.substring(0, cut);
				lines.add(line);
				format = formats(line);
				rest = rest.substring(cut).replaceFirst("^ ", "");
			}
		}
		return lines;
	}

	/** How many characters of the text fit in the width. */
	private int fit(String text, int width)
	{
		int i = 0;
		while (i < text.length())
		{
			int next = text.charAt(i) == '\u00a7' && i + 1 < text.length() ? i + 2 : i + 1;
			if (this.func_78256_a(text.substring(0, next)) > width)
			{
				break;
			}
			i = next;
		}
		return i;
	}

	/** The formatting codes in force at the end of the line. */
	private static String formats(String line)
	{
		StringBuilder format = new StringBuilder();
		for (int i = line.indexOf('\u00a7'); i >= 0 && i + 1 < line.length(); i = line.indexOf('\u00a7', i + 2))
		{
			char code = Character.toLowerCase(line.charAt(i + 1));
			if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f'))
			{
				format.setLength(0);
			}
			format.append('\u00a7').append(code);
		}
		return format.toString();
	}
}
