/*
 * Holds one menu button's data, with identity set by type plus package. Two type-17 buttons for
 * different apps are therefore distinct, while a change of icon, label or lock flag keeps the same
 * identity. Gson stores the fields under their names, so renaming a field changes the saved JSON.
 * DIFFCALLBACK lets a list adapter match rows by that identity and rebind them when the icon or
 * label differ.
 */
package ej.easyjoy.floatbutton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One button of the floating menu: a FloatButtonUtils type code (17 = an installed app named by
 * packageName), its light and dark icons, whether it stays usable on the lock screen and its label.
 * Lists of these are stored as JSON (Gson) under IntentExtras.FLOAT_BUTTON_MODEL_KEY, and equals()
 * decides which slot a model occupies (indexOf), so it compares type and package only.
 */
public class FloatButtonModel {
    private int type;
    private int imageResource;
    private int imageResourceDark;
    private boolean isLockEnable;
    private String name;
    private String packageName;

    public FloatButtonModel(int type, int imageResource, int imageResourceDark, boolean isLockEnable,
                            String name, String packageName) {
        this.type = type;
        this.imageResource = imageResource;
        this.imageResourceDark = imageResourceDark;
        this.isLockEnable = isLockEnable;
        this.name = name;
        this.packageName = packageName;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getImageResource() { return imageResource; }
    public void setImageResource(int imageResource) { this.imageResource = imageResource; }
    public int getImageResourceDark() { return imageResourceDark; }
    public void setImageResourceDark(int imageResourceDark) { this.imageResourceDark = imageResourceDark; }
    public boolean isLockEnable() { return isLockEnable; }
    public void setLockEnable(boolean lockEnable) { isLockEnable = lockEnable; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatButtonModel)) return false;
        FloatButtonModel that = (FloatButtonModel) o;
        // Objects.equals accepts null on both sides, so two models of the same type with no
        // package are equal.
        return type == that.type && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal models always get equal hashes.
        return Objects.hash(type, packageName);
    }

    public static DiffUtil.ItemCallback<FloatButtonModel> DIFFCALLBACK = new DiffUtil.ItemCallback<FloatButtonModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull FloatButtonModel oldItem, @NonNull FloatButtonModel newItem) {
            // The same row whenever equals holds, meaning the same type and package.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FloatButtonModel oldItem, @NonNull FloatButtonModel newItem) {
            // Content counts as unchanged only if the light icon and name also match;
            // imageResourceDark and isLockEnable are not compared here.
            return oldItem.equals(newItem) && oldItem.imageResource == newItem.imageResource
                    && Objects.equals(oldItem.name, newItem.name);
        }
    };
}
