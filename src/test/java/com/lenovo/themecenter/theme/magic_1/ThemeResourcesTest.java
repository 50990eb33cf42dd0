/*
 * Checks the packaged theme resources with Robolectric. The XML descriptor's LenovoTheme
 * attributes must match the string resources and point at a thumbnail and three preview drawables.
 * Every int id in R's nested classes must resolve to a resource of the same type and name. The
 * grid-to-list button's state drawable must switch between its normal and pressed images.
 * centreColour tells two bitmap drawables apart by the pixel at their centre.
 */
package com.lenovo.themecenter.theme.magic_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void descriptorGivesTheThemesTextsThumbnailAndPreviews() throws Exception {
        XmlResourceParser parser = resources.getXml(R.xml.res);
        // The loop leaves the parser on the first start tag, the root element, whose attributes
        // hold the theme's values.
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the descriptor's element
        }
        // asAttributeSet exposes the attributes of the tag the parser is on, so the parse step
        // above must run first; references such as string resources are resolved through the
        // styleable.
        TypedArray theme = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.LenovoTheme);
        assertEquals(resources.getString(R.string.component), theme.getString(R.styleable.LenovoTheme_component));
        assertEquals(resources.getString(R.string.author), theme.getString(R.styleable.LenovoTheme_author));
        assertEquals(resources.getString(R.string.description),
                theme.getString(R.styleable.LenovoTheme_description));
        // The default 0 makes a missing thumbnail attribute fail here, not as a null later.
        assertEquals(R.drawable.thumb, theme.getResourceId(R.styleable.LenovoTheme_thumbnail, 0));
        assertNotNull(theme.getDrawable(R.styleable.LenovoTheme_thumbnail));

        // The preview attribute refers to an array resource whose items are read as drawables.
        TypedArray previews = resources.obtainTypedArray(theme.getResourceId(R.styleable.LenovoTheme_preview, 0));
        assertEquals(3, previews.length());
        for (int i = 0; i < previews.length(); i++) {
            assertNotNull(previews.getDrawable(i));
        }
        previews.recycle();
        theme.recycle();
        parser.close();
    }

    @Test
    public void everyIdInRNamesAPackagedResourceOfItsNameAndType() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Fields that are not int, such as int[] arrays, are skipped, and so is all of
                // R.styleable, because its int fields are attribute indexes, not resource ids.
                if (field.getType() != int.class || type == R.styleable.class) {
                    continue;
                }
                int id = field.getInt(null);
                // The field name is the failure message; for example, R.drawable.thumb must
                // resolve to type drawable and entry thumb.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void gridToListButtonShowsItsPressedImageOnlyWhenPressed() {
        Drawable button = context.getDrawable(R.drawable.btn_grid_to_list);
        int normal = centreColour(context.getDrawable(R.drawable.btn_grid_to_list_normal));
        int pressed = centreColour(context.getDrawable(R.drawable.btn_grid_to_list_pressed));
        // If both images had the same centre pixel, the state checks below could not tell which
        // one was shown.
        assertNotEquals(normal, pressed);

        button.setState(new int[] {android.R.attr.state_pressed});
        assertEquals(pressed, centreColour(button.getCurrent()));
        // An empty state array is the default, unpressed state, so the normal image must be chosen
        // again.
        button.setState(new int[0]);
        assertEquals(normal, centreColour(button.getCurrent()));
    }

    private static int centreColour(Drawable image) {
        // The cast throws for drawables that are not bitmaps. Integer halves pick the centre, so a
        // 5 by 5 bitmap is read at (2, 2).
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
