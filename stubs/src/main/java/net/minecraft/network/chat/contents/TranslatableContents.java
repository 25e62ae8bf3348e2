// Stand-in for Minecraft 26.2's TranslatableContents: a key resolved through the loaded language.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;

public record TranslatableContents(String key, Object[] args) implements ComponentContents {
	public String getKey() {
		return key;
	}

	@Override
	public String text() {
		String format = Language.getInstance().getOrDefault(key);
		Object[] strings = Arrays.stream(args).map(a -> a instanceof FormattedText t ? t.getString() : String.valueOf(a)).toArray();
		try {
			// String.format accepts any specifier; Minecraft parses only %s, %n$s and %% itself.
			return String.format(format, strings);
		} catch (IllegalFormatException e) {
			return format;
		}
	}
}
