package androidx.databinding;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding;
import com.prisavan.hawofit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The binding runtime inflates a real layout through the generated mappers, maps tagged view trees and rebinds when an observed field changes. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    static final class TextBinding extends ViewDataBinding {
        final TextView text;
        final View byId;
        ObservableField<String> field;
        private long dirty = -1;

        TextBinding(View root, Object[] bindings) {
            super((Object) null, root, 1);
            text = (TextView) bindings[1];
            byId = (View) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        static Object[] map(View root, SparseIntArray ids) {
            return mapBindings(null, root, 3, null, ids);
        }

        @Override protected void executeBindings() {
            synchronized (this) { dirty = 0; }
            updateRegistration(0, field);
            text.setText(field == null ? null : field.get());
        }

        @Override public void invalidateAll() { synchronized (this) { dirty = 1; } requestRebind(); }
        @Override public boolean hasPendingBindings() { synchronized (this) { return dirty != 0; } }
        @Override public boolean setVariable(int variableId, Object value) { return false; }

        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            synchronized (this) { dirty |= 1; }
            return true;
        }
    }

    @Test
    public void mapsTagsAndIdsAndRebindsOnFieldChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setTag("layout/text_0");
        TextView text = new TextView(activity);
        text.setTag("binding_1");
        View byId = new View(activity);
        byId.setId(View.generateViewId());
        root.addView(text);
        root.addView(byId);
        SparseIntArray ids = new SparseIntArray();
        ids.put(byId.getId(), 2);

        TextBinding binding = new TextBinding(root, TextBinding.map(root, ids));
        assertSame(text, binding.text);
        assertSame(byId, binding.byId);
        assertSame(binding, DataBindingUtil.findBinding(text));

        activity.setContentView(root);
        binding.field = new ObservableField<>("first");
        binding.invalidateAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", text.getText().toString());

        binding.field.set("second");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", text.getText().toString());
    }

    @Test
    public void inflatesRealLayoutThroughGeneratedMapperAndBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YgDialogAlertCupertinoBinding binding = YgDialogAlertCupertinoBinding.inflate(LayoutInflater.from(activity));
        assertSame(binding.ygTitle, binding.getRoot().findViewById(R.id.yg_title));
        assertSame(binding.ygButtonPositive, binding.getRoot().findViewById(R.id.yg_button_positive));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
