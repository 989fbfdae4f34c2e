package com.lanlelin.wtch.view.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Iconify font icon module: IconTextView replaces {ali-xxx} in a text with the character from
 * assets/iconfont.ttf.
 */
public class IconfontModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return Icons.values();
    }

    /**
     * Keys are written in texts as {ali-edit}; the key's dashes stay as written.
     */
    public enum Icons implements Icon {
        ali_edit('\u270e'),
        ali_list('\u2630');

        private final char character;

        Icons(char character) {
            this.character = character;
        }

        @Override
        public String key() {
            return name().replace('_', '-');
        }

        @Override
        public char character() {
            return character;
        }
    }
}
