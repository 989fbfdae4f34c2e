package com.lanlelin.wtch.view.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Iconify 字体图标模块，文本中的 {ali-xxx} 由 IconTextView 替换为 assets/iconfont.ttf 中的字符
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
        ali_list('\u2630'),
        ali_close('\u2715'),
        ali_check('\u2713'),
        ali_back('\u2190'),
        ali_right('\u2192');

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
