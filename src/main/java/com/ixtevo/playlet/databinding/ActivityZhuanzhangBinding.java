/*
 * Declares nine typed view references for one layout (seven TextViews, a Button and a Spinner) and
 * the static factories that yield them. The non-deprecated overloads add DataBindingUtil's default
 * component and delegate to deprecated ones. Those either inflate the layout through
 * inflateInternal or bind a view already inflated from it. The constructor only assigns the views
 * its subclass chose.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZhuanzhangBinding extends ViewDataBinding {

    /**
     * Fields are final and set only by the constructor, so a binding never switches to a different
     * view tree.
     */
    @NonNull
    public final android.widget.TextView accountName;
    @NonNull
    public final android.widget.TextView bankAddress;
    @NonNull
    public final android.widget.TextView bankName;
    @NonNull
    public final android.widget.TextView bankNum;
    @NonNull
    public final android.widget.Button btnZhuanzhang;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView remark;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView swiftCode;

    @Deprecated
    @NonNull
    public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Both inflate overloads and bind share this layout id.
        return androidx.databinding.ViewDataBinding.<ActivityZhuanzhangBinding>inflateInternal(inflate, 2131558472, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflate, @Nullable Object component) {
        // A null parent means the root is detached and gets no parent-derived layout params.
        return androidx.databinding.ViewDataBinding.<ActivityZhuanzhangBinding>inflateInternal(inflate, 2131558472, null, false, component);
    }

    public static ActivityZhuanzhangBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityZhuanzhangBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding registered for the view under this layout id, cast to this type.
        return (ActivityZhuanzhangBinding)bind(component, view, 2131558472);
    }
    @NonNull
    public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflate, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The subclass must match the order of these nine view parameters; several share the type
     * TextView, so a wrong order still compiles.
     */
    public ActivityZhuanzhangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accountName
        , android.widget.TextView bankAddress
        , android.widget.TextView bankName
        , android.widget.TextView bankNum
        , android.widget.Button btnZhuanzhang
        , android.widget.TextView name
        , android.widget.TextView remark
        , android.widget.Spinner spinner
        , android.widget.TextView swiftCode
    ) {
        // _localFieldCount sizes the superclass's observer slots; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountName = accountName;
        this.bankAddress = bankAddress;
        this.bankName = bankName;
        this.bankNum = bankNum;
        this.btnZhuanzhang = btnZhuanzhang;
        this.name = name;
        this.remark = remark;
        this.spinner = spinner;
        this.swiftCode = swiftCode;
    }
}
