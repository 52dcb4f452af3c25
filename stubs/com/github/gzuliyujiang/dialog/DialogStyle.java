/* Stand-in for AndroidPicker Common's DialogStyle (not served). */
package com.github.gzuliyujiang.dialog;

public interface DialogStyle {
    int Default = 0;
    int One = 1;
    int Two = 2;
    int Three = 3;
}
