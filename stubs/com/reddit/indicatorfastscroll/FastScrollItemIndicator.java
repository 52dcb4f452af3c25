/* Stand-in for indicator-fast-scroll's FastScrollItemIndicator (not served): what an item shows in the fast-scroll bar. */
package com.reddit.indicatorfastscroll;

import java.util.Objects;

/**
 * Text and Icon keep Object's toString here, unlike the library's Kotlin data classes, which print
 * their field.
 */
public abstract class FastScrollItemIndicator {
    private FastScrollItemIndicator() {
    }

    public static final class Text extends FastScrollItemIndicator {
        private final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Text && Objects.equals(((Text) o).text, text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }

    public static final class Icon extends FastScrollItemIndicator {
        private final int iconRes;

        public Icon(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Icon && ((Icon) o).iconRes == iconRes;
        }

        @Override
        public int hashCode() {
            return iconRes;
        }
    }
}
