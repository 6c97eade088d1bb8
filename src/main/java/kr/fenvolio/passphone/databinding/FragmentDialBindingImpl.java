/*
 * Concrete dial pad binding. The static table assigns sixteen view ids to slots 1 through 16,
 * mapBindings walks the root into a seventeen-slot array, and the private constructor reorders
 * those slots into the base class's alphabetical parameters. The binding then tags the root with
 * itself and requests a rebind. With no variables or observed fields, executeBindings only clears
 * the dirty flag.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import kr.fenvolio.passphone.R;

public class FragmentDialBindingImpl extends FragmentDialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the table's order, not the field names. tvNumber is slot 1 and lvContacts
        // slot 2, the digits 1 to 9 take slots 3 to 11, then come star 12, zero 13, sharp 14, send
        // 15 and delete 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.lvContacts, 2);
        sViewsWithIds.put(R.id.btn1, 3);
        sViewsWithIds.put(R.id.btn2, 4);
        sViewsWithIds.put(R.id.btn3, 5);
        sViewsWithIds.put(R.id.btn4, 6);
        sViewsWithIds.put(R.id.btn5, 7);
        sViewsWithIds.put(R.id.btn6, 8);
        sViewsWithIds.put(R.id.btn7, 9);
        sViewsWithIds.put(R.id.btn8, 10);
        sViewsWithIds.put(R.id.btn9, 11);
        sViewsWithIds.put(R.id.btnStar, 12);
        sViewsWithIds.put(R.id.btn0, 13);
        sViewsWithIds.put(R.id.btnSharp, 14);
        sViewsWithIds.put(R.id.btnSend, 15);
        sViewsWithIds.put(R.id.btnDel, 16);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentDialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * As an example of the mapping, btn0 is the first parameter but comes from bindings[13], and
     * btnDel, the eleventh, comes from bindings[16]. Adding a view means updating the table, the
     * count and this argument list together.
     */
    private FragmentDialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning true with nothing stored reports the call as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
