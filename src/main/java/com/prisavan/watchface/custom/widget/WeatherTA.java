/*
 * Shows the temperature value together with a condition icon picked from fifteen images. init sets
 * the name, the value type and the icon asset, lists the condition images, then sizes the box
 * through setIconAlign. qjsWidgets decodes the value glyphs, tinted when the colour is
 * non-negative, and the condition images, untinted. It works out the vertical icon offset and
 * returns an option widget for the icon, followed by a group widget for the number. The box is
 * split between the two according to iconAlign.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.qjs.QjsValueType;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GroupWidget;
import com.prisavan.watchface.qjs.widgets.OptionWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherTA extends IconData {

    /**
     * Condition image assets in index order; position i becomes a key from "00" to "14" when
     * decoded.
     */
    private List<String> weatherImages = new ArrayList<>();

    public WeatherTA() {
        tintColor = 0xFFFFFF;
        init();
    }

    public WeatherTA(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("Weather");
        width = 60;
        setIcon("icon_weather.png");
        setValueType(QjsValueType.TEMPERATURE_NUM.getValue());

        weatherImages.add("icon_wer_01.png");
        weatherImages.add("icon_wer_02.png");
        weatherImages.add("icon_wer_03.png");
        weatherImages.add("icon_wer_04.png");
        weatherImages.add("icon_wer_05.png");
        weatherImages.add("icon_wer_06.png");
        weatherImages.add("icon_wer_07.png");
        weatherImages.add("icon_wer_08.png");
        weatherImages.add("icon_wer_09.png");
        weatherImages.add("icon_wer_10.png");
        weatherImages.add("icon_wer_11.png");
        weatherImages.add("icon_wer_12.png");
        weatherImages.add("icon_wer_13.png");
        weatherImages.add("icon_wer_14.png");
        weatherImages.add("icon_wer_15.png");
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment align) {
        super.setIconAlign(align);

        switch (align) {
            case LEFT:
            case RIGHT:
                width = 100;
                height = 26;
                break;

            case TOP:
            case BOTTOM:
                width = 60;
                height = 26 + 40;
                break;
        }
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        Map<Integer, Bitmap> images = new HashMap<>();
        Map<String, Bitmap> weatherImages = new HashMap<>();
        AssetManager assets = context.getAssets();
        // iconHeight ends up as the untinted height of the last glyph decoded. If no glyphs are
        // listed it stays 0, and the offset below becomes 20.
        int iconHeight = 0;
        try {
            for (int key : this.images.keySet()) {
                InputStream inputStream = assets.open(this.images.get(key));
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                iconHeight = bitmap.getHeight();
                if (getTintColor() >= 0) {
                    bitmap = FileUtils.changeBitmapColor(bitmap, getTintColor());
                }
                images.put(key, bitmap);
                // A failing close is only logged, so the remaining glyphs still load. A failing
                // open jumps to the outer catch and skips the iconOffset update.
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            for (int i = 0; i < this.weatherImages.size(); i++) {
                String file = this.weatherImages.get(i);
                // Index 3 gives key "03". The ENGLISH locale keeps Western digits whatever the
                // device locale is.
                String key = String.format(Locale.ENGLISH, "%02d", i);
                InputStream inputStream = assets.open(file);
                weatherImages.put(key, BitmapFactory.decodeStream(inputStream));
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // vertically centres the 40px weather icon against the value glyphs
            iconOffset = (40 - iconHeight) / 2;
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<>();

        OptionWidget theme = new OptionWidget();
        // The limit of 15 matches the fifteen condition images listed in init.
        theme.setMaxCount(15);
        theme.setValueType(333);
        theme.setImages(weatherImages);

        GroupWidget weatherWidget = new GroupWidget();
        weatherWidget.setValueType(getValueType());
        weatherWidget.setAlignment(Paint.Align.CENTER);
        weatherWidget.setImages(images);
        // Local x, y, width and height are declared in the LEFT case and stay in scope for the
        // later cases, each of which assigns them before reading. With the default 100 by 26 box
        // at LEFT, the 40 by 40 icon sits at the box origin raised by iconOffset. The number
        // starts at x + 40 with width 60.
        switch (iconAlign) {
            case LEFT:
                theme.setLocation(new Point(getLocation().x, getLocation().y - iconOffset));
                theme.setSize(new Size(40, 40));
                int x = getLocation().x + 40;
                int y = getLocation().y;
                int width = getSize().getWidth() - 40;
                // Clamped so that a box narrower than 40 gives an empty value area rather than a
                // negative width.
                if (width < 0) {
                    width = 0;
                }
                int height = getSize().getHeight();
                weatherWidget.setLocation(new Point(x, y));
                weatherWidget.setSize(new Size(width, height));
                break;
            case RIGHT:
                weatherWidget.setLocation(getLocation());
                theme.setSize(new Size(40, 40));

                width = getSize().getWidth() - 40;
                if (width < 0) {
                    width = 0;
                }
                height = getSize().getHeight();
                weatherWidget.setSize(new Size(width, height));

                // For a 100 wide box the icon starts 60 to the right of the box origin, again
                // raised by iconOffset.
                x = getLocation().x + getSize().getWidth() - 40;
                y = getLocation().y - iconOffset;
                theme.setLocation(new Point(x, y));
                break;
            case BOTTOM:
                weatherWidget.setLocation(getLocation());
                theme.setSize(new Size(40, 40));

                width = getSize().getWidth();
                if (width < 0) {
                    width = 0;
                }
                height = getSize().getHeight() - 40;
                weatherWidget.setSize(new Size(width, height));

                // With a 60 by 66 box the icon is centred at x + 10 and fills the bottom 40 rows
                // from y + 26. The number takes the 26 rows above it.
                x = getLocation().x + (getSize().getWidth() - 40) / 2;
                y = getLocation().y + getSize().getHeight() - 40;
                theme.setLocation(new Point(x, y));
                break;
            case TOP:
                // Here the icon is not shifted by iconOffset; the number starts 40 rows below the
                // top of the box.
                theme.setSize(new Size(40, 40));

                x = getLocation().x + (getSize().getWidth() - 40) / 2;
                y = getLocation().y;
                theme.setLocation(new Point(x, y));

                width = getSize().getWidth();
                if (width < 0) {
                    width = 0;
                }
                height = getSize().getHeight() - 40;
                weatherWidget.setLocation(new Point(getLocation().x, y + 40));
                weatherWidget.setSize(new Size(width, height));
                break;
        }
        widgets.add(theme);
        widgets.add(weatherWidget);

        return widgets;
    }
}
