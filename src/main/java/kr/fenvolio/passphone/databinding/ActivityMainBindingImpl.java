/*
 * Creates the binding for a layout whose root is a DrawerLayout. A static table gives six child
 * IDs their slots, mapBindings fills a 7-slot array, and the constructor casts each slot,
 * including slot 0, into a typed field. Without variables, the bind methods only set and clear
 * mDirtyFlags.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import kr.fenvolio.passphone.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the six IDs use slots 1 to 6, and the size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.naviView, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.btnFacebook, 3);
        sViewsWithIds.put(R.id.btnKakao, 4);
        sViewsWithIds.put(R.id.btnInsta, 5);
        sViewsWithIds.put(R.id.lvMenu, 6);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order, not the slot order. btnInsta reads slot 5 before
        // btnKakao reads slot 4, and drawer is cast from slot 0, which is the root itself.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.ExpandableListView) bindings[6]
            , (android.support.design.widget.NavigationView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just above; this stores the binding on it so it can be looked
        // up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit in use; requestRebind schedules executeBindings, which resets
                // it.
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
        // Returns true for any ID and ignores the value, because no variable is bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
