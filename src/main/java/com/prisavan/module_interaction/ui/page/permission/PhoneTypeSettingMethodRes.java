/*
 * Maps a PhoneType brand to resource strings and drawable ids, grouped into up to six numbered
 * lists per brand, and hands them out as Item objects. Every text array is an instance field whose
 * initializer calls ResourceUtils.getString, passing the app_name string as an extra argument.
 * Constructing one PhoneTypeSettingMethodRes therefore resolves the strings of every brand at
 * once, and later calls only choose among these prebuilt arrays. getPhoneTypeString and
 * getSettingMethodName return single brand strings. getSettingMethodList1 to getSettingMethodList6
 * each switch on the brand, wrap the chosen text and image arrays in a new Item, and tag it with
 * its MethodList constant followed by the enum name. A brand with no arrays for a given list falls
 * through to the other-brands arrays, and each Item shares the field arrays rather than copying
 * them.
 */
package com.prisavan.module_interaction.ui.page.permission;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Arrays;

/**
 * Apart from the six tag constants, all state is per instance. Each new instance repeats every
 * ResourceUtils lookup in the field initializers below, in declaration order, before any
 * constructor body runs. Whatever ResourceUtils.getString depends on to resolve resources must
 * already be available when an instance is created. Reusing one instance avoids repeating the
 * lookups.
 */
public class PhoneTypeSettingMethodRes {
    /**
     * Tag prefixes for Item.type. Each getSettingMethodListN puts its own constant in front of the
     * enum name, so getSettingMethodList1(PhoneType.MI) yields "MethodList1MI". The string values
     * equal the constant names, so changing a value changes every tag built from it.
     */
    public final static String MethodList1 = "MethodList1";
    public final static String MethodList2 = "MethodList2";
    public final static String MethodList3 = "MethodList3";
    public final static String MethodList4 = "MethodList4";
    public final static String MethodList5 = "MethodList5";
    /**
     * Only getSettingMethodList6 uses this prefix. It attaches it to whatever brand name was
     * passed, including brands that get the other-brands arrays.
     */
    public final static String MethodList6 = "MethodList6";


    /**
     * Returns one brand-level string chosen by the switch below. Each call does two lookups,
     * fetching app_name afresh and passing it as the extra argument, and nothing is cached. A null
     * phoneType throws NullPointerException at the switch, because a Java switch on an enum
     * dereferences its operand.
     */
    public String getPhoneTypeString(PhoneType phoneType) {
        switch (phoneType) {
            case MI:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi, ResourceUtils.getString(R.string.app_name));
            case Huawei:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei, ResourceUtils.getString(R.string.app_name));
            case Samsung:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung, ResourceUtils.getString(R.string.app_name));
            case OPPO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo, ResourceUtils.getString(R.string.app_name));
            case VIVO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo, ResourceUtils.getString(R.string.app_name));
            case Realme:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme, ResourceUtils.getString(R.string.app_name));
            case Meizu:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu, ResourceUtils.getString(R.string.app_name));
            // Any PhoneType constant other than the seven listed cases lands here and receives the
            // other-brands string rather than an error.
            default:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands, ResourceUtils.getString(R.string.app_name));
        }
    }

    /**
     * Uses the same seven-brand dispatch as getPhoneTypeString but picks each brand's _method
     * resource. The two switches must list the same brands; otherwise one method returns
     * brand-specific text while the other falls back to the generic default for that brand.
     */
    public String getSettingMethodName(PhoneType phoneType) {
        switch (phoneType) {
            case MI:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method, ResourceUtils.getString(R.string.app_name));
            case Huawei:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method, ResourceUtils.getString(R.string.app_name));
            case Samsung:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method, ResourceUtils.getString(R.string.app_name));
            case OPPO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method, ResourceUtils.getString(R.string.app_name));
            case VIVO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method, ResourceUtils.getString(R.string.app_name));
            case Realme:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method, ResourceUtils.getString(R.string.app_name));
            case Meizu:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method, ResourceUtils.getString(R.string.app_name));
            default:
                // As in getPhoneTypeString, any constant outside the seven cases gets the
                // other-brands variant. A null argument fails at the switch before reaching this
                // branch.
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method, ResourceUtils.getString(R.string.app_name));
        }
    }

    /**
     * Value holder returned by the six list getters. It is a non-static inner class, so every Item
     * keeps a hidden reference to the PhoneTypeSettingMethodRes that built it. Outside this class
     * it can only be created through an instance, as in res.new Item(...). All three fields are
     * public and reassignable.
     */
    public class Item {
        /**
         * In every text array below, the resource without a step suffix comes first, followed by
         * the _1, _2 and later resources. The number of strings is independent of img: mi1Text has
         * five strings but mi1Img holds three drawables, so index i here is not paired with index
         * i in img. It may be empty, as for the Realme third list.
         */
        public String[] text;
        /**
         * Drawable resource ids. Many lists have none (samsung2Img, realme2Img and every
         * other-brands array), so any code that reads img must accept a zero-length array.
         */
        public int[] img;
        /**
         * Built as the MethodList prefix plus phoneType.name(). It names the brand that was
         * requested, even when the arrays came from the other-brands default.
         */
        public String type;

        /**
         * Stores the given references as they are. Because the getters pass the shared final
         * fields, every Item for the same brand and list points at the same arrays. A write such
         * as item.text[0] = s therefore changes what later Items from this instance show, even
         * though the fields themselves are final.
         */
        public Item(String[] text, int[] img, String type) {
            this.text = text;
            this.img = img;
            this.type = type;
        }

        @Override
        public String toString() {
            // Arrays.toString prints element contents rather than array identity and prints "null"
            // for a null array. String concatenation also turns a null type into "null", so this
            // method does not throw on null fields.
            return "Item{" +
                    "text=" + Arrays.toString(text) +
                    ", img=" + Arrays.toString(img) +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    // ——————————————————————————————————————————————————————小米————————————————————————————————————
    public final String[] mi1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_4,
                    ResourceUtils.getString(R.string.app_name))
    };
    /**
     * The unsuffixed method2 string comes first, followed by its _1 to _3 strings, giving four
     * entries. A trailing comma in a Java array initializer adds no element.
     */
    public final String[] mi2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Six strings, the unsuffixed one plus _1 to _5, against five drawables in mi3Img.
     */
    public final String[] mi3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_5,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single-string list: it holds only the unsuffixed resource, while getSettingMethodList4(MI)
     * still pairs it with the two drawables of mi4Img.
     */
    public final String[] mi4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method4,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * The image arrays only copy int ids from R and call nothing, so they add no resource lookups
     * during construction.
     */
    public final int[] mi1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method1_1,
            R.drawable.scaffold_permission_setting_help_mi_method1_2,
            R.drawable.scaffold_permission_setting_help_mi_method1_3,
    };
    /**
     * Four drawables against mi2Text's four strings. The counts agree here but not for lists 1 and
     * 3.
     */
    public final int[] mi2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method2_1,
            R.drawable.scaffold_permission_setting_help_mi_method2_2,
            R.drawable.scaffold_permission_setting_help_mi_method2_3,
            R.drawable.scaffold_permission_setting_help_mi_method2_4,
    };
    /**
     * Five drawables, used by getSettingMethodList3(MI) together with the six strings of mi3Text.
     */
    public final int[] mi3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method3_1,
            R.drawable.scaffold_permission_setting_help_mi_method3_2,
            R.drawable.scaffold_permission_setting_help_mi_method3_3,
            R.drawable.scaffold_permission_setting_help_mi_method3_4,
            R.drawable.scaffold_permission_setting_help_mi_method3_5,
    };
    /**
     * Two drawables for the single-string fourth list. Since getSettingMethodList5 has no MI case,
     * MI has no fifth list of its own and falls back to the other-brands arrays.
     */
    public final int[] mi4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method4_1,
            R.drawable.scaffold_permission_setting_help_mi_method4_2,
    };


    //——————————————————————————————————————————————————————华为————————————————————————————————————

    public final String[] huawei1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four entries, the unsuffixed string plus _1 to _3. Huawei is the only brand besides Samsung
     * and Meizu with dedicated arrays for a fifth list.
     */
    public final String[] huawei2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings, paired in getSettingMethodList3 with the five drawables of huawei3Img.
     */
    public final String[] huawei3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Five strings, the unsuffixed one plus _1 to _4, matched by four drawables in huawei4Img.
     */
    public final String[] huawei4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_4,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * One string, used only by the Huawei case of getSettingMethodList5.
     */
    public final String[] huawei5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method5,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Two drawables for a three-string first list, so text and images cannot be zipped by index.
     */
    public final int[] huawei1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method1_1,
            R.drawable.scaffold_permission_setting_help_huawei_method1_2,
    };
    /**
     * Three drawables for the four strings of huawei2Text.
     */
    public final int[] huawei2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method2_1,
            R.drawable.scaffold_permission_setting_help_huawei_method2_2,
            R.drawable.scaffold_permission_setting_help_huawei_method2_3,
    };
    /**
     * Five drawables, one more than huawei3Text has strings.
     */
    public final int[] huawei3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method3_1,
            R.drawable.scaffold_permission_setting_help_huawei_method3_2,
            R.drawable.scaffold_permission_setting_help_huawei_method3_3,
            R.drawable.scaffold_permission_setting_help_huawei_method3_4,
            R.drawable.scaffold_permission_setting_help_huawei_method3_5,
    };
    /**
     * Four drawables for the five strings of huawei4Text.
     */
    public final int[] huawei4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method4_1,
            R.drawable.scaffold_permission_setting_help_huawei_method4_2,
            R.drawable.scaffold_permission_setting_help_huawei_method4_3,
            R.drawable.scaffold_permission_setting_help_huawei_method4_4,
    };
    /**
     * Two drawables that accompany the single huawei5Text string in getSettingMethodList5(Huawei).
     */
    public final int[] huawei5Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method5_1,
            R.drawable.scaffold_permission_setting_help_huawei_method5_2,
    };


    //——————————————————————————————————————————————————————三星————————————————————————————————————

    public final String[] samsung1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings. Unlike samsung1, this list has no images: samsung2Img below is empty.
     */
    public final String[] samsung2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings, also paired with an empty image array in getSettingMethodList3.
     */
    public final String[] samsung3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings matched with six drawables in samsung4Img, the largest Samsung image set.
     */
    public final String[] samsung4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single string returned by getSettingMethodList5(Samsung) together with the empty
     * samsung5Img.
     */
    public final String[] samsung5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method5,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Three drawables for the four strings of samsung1Text.
     */
    public final int[] samsung1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_samsung_method1_1,
            R.drawable.scaffold_permission_setting_help_samsung_method1_2,
            R.drawable.scaffold_permission_setting_help_samsung_method1_3,
    };
    /**
     * Empty, so getSettingMethodList2(Samsung) returns an Item whose img has length zero.
     */
    public final int[] samsung2Img = new int[]{
    };
    /**
     * Empty, likewise: the third Samsung list is text only.
     */
    public final int[] samsung3Img = new int[]{
    };
    /**
     * Six drawables against four strings in samsung4Text.
     */
    public final int[] samsung4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_samsung_method4_1,
            R.drawable.scaffold_permission_setting_help_samsung_method4_2,
            R.drawable.scaffold_permission_setting_help_samsung_method4_3,
            R.drawable.scaffold_permission_setting_help_samsung_method4_4,
            R.drawable.scaffold_permission_setting_help_samsung_method4_5,
            R.drawable.scaffold_permission_setting_help_samsung_method4_6,
    };
    /**
     * Empty, so the fifth Samsung list carries one string and no images.
     */
    public final int[] samsung5Img = new int[]{
    };


    //——————————————————————————————————————————————————————OPPO————————————————————————————————————
    public final String[] oppo1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four entries, the unsuffixed string plus _1 to _3. OPPO has four lists;
     * getSettingMethodList5 has no OPPO case.
     */
    public final String[] oppo2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings for the third list, paired with three drawables.
     */
    public final String[] oppo3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single string, paired in getSettingMethodList4 with three drawables.
     */
    public final String[] oppo4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method4,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Three drawables for a four-string first list.
     */
    public final int[] oppo1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method1_1,
            R.drawable.scaffold_permission_setting_help_oppo_method1_2,
            R.drawable.scaffold_permission_setting_help_oppo_method1_3,
    };
    /**
     * Three drawables for the four strings of oppo2Text.
     */
    public final int[] oppo2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method2_1,
            R.drawable.scaffold_permission_setting_help_oppo_method2_2,
            R.drawable.scaffold_permission_setting_help_oppo_method2_3,
    };
    /**
     * Three drawables for the four strings of oppo3Text.
     */
    public final int[] oppo3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method3_1,
            R.drawable.scaffold_permission_setting_help_oppo_method3_2,
            R.drawable.scaffold_permission_setting_help_oppo_method3_3,
    };
    /**
     * Three drawables, although oppo4Text holds a single string.
     */
    public final int[] oppo4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method4_1,
            R.drawable.scaffold_permission_setting_help_oppo_method4_2,
            R.drawable.scaffold_permission_setting_help_oppo_method4_3,
    };


    //——————————————————————————————————————————————————————Realme————————————————————————————————————
    public final String[] realme1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Two strings. Realme has no third- or fourth-list text field, which shapes the Realme
     * branches of getSettingMethodList3 and getSettingMethodList4.
     */
    public final String[] realme2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Three drawables, matching the three strings of realme1Text.
     */
    public final int[] realme1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_realme_method1_1,
            R.drawable.scaffold_permission_setting_help_realme_method1_2,
            R.drawable.scaffold_permission_setting_help_realme_method1_3,
    };
    /**
     * Empty, so the second Realme list, from getSettingMethodList2, is text only.
     */
    public final int[] realme2Img = new int[]{

    };
    /**
     * No realme3Text field exists. getSettingMethodList3 pairs these five drawables with a fresh
     * empty String array, making the third Realme list images only.
     */
    public final int[] realme3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_realme_method3_1,
            R.drawable.scaffold_permission_setting_help_realme_method3_2,
            R.drawable.scaffold_permission_setting_help_realme_method3_3,
            R.drawable.scaffold_permission_setting_help_realme_method3_4,
            R.drawable.scaffold_permission_setting_help_realme_method3_5,
    };

    //——————————————————————————————————————————————————————VIVO————————————————————————————————————

    public final String[] vivo1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Six strings, the unsuffixed one plus _1 to _5, matched by five drawables in vivo2Img.
     */
    public final String[] vivo2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_5,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings for the third list, paired with three drawables.
     */
    public final String[] vivo3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single string. VIVO has four lists, and getSettingMethodList5 falls back to the other-brands
     * arrays for it.
     */
    public final String[] vivo4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method4,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Three drawables for the four strings of vivo1Text.
     */
    public final int[] vivo1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method1_1,
            R.drawable.scaffold_permission_setting_help_vivo_method1_2,
            R.drawable.scaffold_permission_setting_help_vivo_method1_3,
    };
    /**
     * Five drawables against six strings in vivo2Text.
     */
    public final int[] vivo2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method2_1,
            R.drawable.scaffold_permission_setting_help_vivo_method2_2,
            R.drawable.scaffold_permission_setting_help_vivo_method2_3,
            R.drawable.scaffold_permission_setting_help_vivo_method2_4,
            R.drawable.scaffold_permission_setting_help_vivo_method2_5,
    };
    /**
     * Three drawables for the four strings of vivo3Text.
     */
    public final int[] vivo3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method3_1,
            R.drawable.scaffold_permission_setting_help_vivo_method3_2,
            R.drawable.scaffold_permission_setting_help_vivo_method3_3,
    };
    /**
     * Two drawables accompanying the single vivo4Text string.
     */
    public final int[] vivo4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method4_1,
            R.drawable.scaffold_permission_setting_help_vivo_method4_2,
    };

    //——————————————————————————————————————————————————————魅族————————————————————————————————————
    public final String[] meizu1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1_2,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Five strings, the unsuffixed one plus _1 to _4. Meizu is the only brand whose arrays cover
     * all six lists.
     */
    public final String[] meizu2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_4,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Seven strings, the unsuffixed one plus _1 to _6, the longest text array here, paired with
     * five drawables.
     */
    public final String[] meizu3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_3,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_5,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_6,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Four strings for the fourth list, paired with three drawables.
     */
    public final String[] meizu4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_1,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_2,
                    ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single string returned by getSettingMethodList5(Meizu) with two drawables.
     */
    public final String[] meizu5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method5,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Single string, read only by the Meizu case of getSettingMethodList6.
     */
    public final String[] meizu6Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method6,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * Two drawables for the three strings of meizu1Text.
     */
    public final int[] meizu1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_meizu_method1_1,
            R.drawable.scaffold_permission_setting_help_meizu_method1_2,
    };
    /**
     * Three drawables for five strings. The blank line before the closing brace adds no element.
     */
    public final int[] meizu2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_meizu_method2_1,
            R.drawable.scaffold_permission_setting_help_meizu_method2_2,
            R.drawable.scaffold_permission_setting_help_meizu_method2_3,

    };
    /**
     * Five drawables for the seven strings of meizu3Text.
     */
    public final int[] meizu3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_meizu_method3_1,
            R.drawable.scaffold_permission_setting_help_meizu_method3_2,
            R.drawable.scaffold_permission_setting_help_meizu_method3_3,
            R.drawable.scaffold_permission_setting_help_meizu_method3_4,
            R.drawable.scaffold_permission_setting_help_meizu_method3_5,

    };
    /**
     * Three drawables for the four strings of meizu4Text.
     */
    public final int[] meizu4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_meizu_method4_1,
            R.drawable.scaffold_permission_setting_help_meizu_method4_2,
            R.drawable.scaffold_permission_setting_help_meizu_method4_3,

    };
    /**
     * Two drawables for the single meizu5Text string.
     */
    public final int[] meizu5Img = new int[]{
            R.drawable.scaffold_permission_setting_help_meizu_method5_1,
            R.drawable.scaffold_permission_setting_help_meizu_method5_2,
    };
    /**
     * Empty, so the sixth Meizu list is text only.
     */
    public final int[] meizu6Img = new int[]{
    };

    //——————————————————————————————————————————————————————Other Brands————————————————————————————————————
    public final String[] otherBrands1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method1,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Each other-brands text array holds one string, with no _1 step resources, and serves every
     * brand that lacks a matching case in a list getter.
     */
    public final String[] otherBrands2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method2,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * One string, reached by getSettingMethodList3 for any brand outside its seven cases.
     */
    public final String[] otherBrands3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method3,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * One string, also used by getSettingMethodList4 for Realme, which has no case there.
     */
    public final String[] otherBrands4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method4,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * One string, used by getSettingMethodList5 for MI, OPPO, VIVO, Realme and any brand outside
     * the named cases.
     */
    public final String[] otherBrands5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method5,
                    ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * One string, used by getSettingMethodList6 for every brand except Meizu.
     */
    public final String[] otherBrands6Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method6,
                    ResourceUtils.getString(R.string.app_name)),
    };

    /**
     * All six other-brands image arrays are empty, so any Item built in a default branch carries
     * text but no images.
     */
    public final int[] otherBrands1Img = new int[]{
    };
    public final int[] otherBrands2Img = new int[]{
    };
    public final int[] otherBrands3Img = new int[]{
    };
    public final int[] otherBrands4Img = new int[]{
    };
    public final int[] otherBrands5Img = new int[]{
    };
    /**
     * Empty like the other five, completing the image-free fallback for the sixth list.
     */
    public final int[] otherBrands6Img = new int[]{
    };


    /**
     * Returns the brand's first list as a new Item on every call, built from the shared field
     * arrays. The seven brands all have cases; only other constants reach the default. No branch
     * leaves item unassigned, so the result is never null, while a null argument throws at the
     * switch.
     */
    public Item getSettingMethodList1(PhoneType phoneType) {
        Item item;
        switch (phoneType) {
            case MI:
                // For MI the tag is "MethodList1" + "MI" = "MethodList1MI", since name() returns
                // the constant exactly as declared.
                item = new Item(mi1Text, mi1Img, MethodList1 + phoneType.name());
                break;
            case Huawei:
                item = new Item(huawei1Text, huawei1Img, MethodList1 + phoneType.name());
                break;
            case Samsung:
                item = new Item(samsung1Text, samsung1Img, MethodList1 + phoneType.name());
                break;
            case OPPO:
                item = new Item(oppo1Text, oppo1Img, MethodList1 + phoneType.name());
                break;
            case VIVO:
                item = new Item(vivo1Text, vivo1Img, MethodList1 + phoneType.name());
                break;
            case Realme:
                item = new Item(realme1Text, realme1Img, MethodList1 + phoneType.name());
                break;
            case Meizu:
                item = new Item(meizu1Text, meizu1Img, MethodList1 + phoneType.name());
                break;
            default:
                // The tag still carries the real enum name, so it cannot tell the caller that the
                // fallback was used. Only comparing item.text with otherBrands1Text by reference
                // can.
                item = new Item(otherBrands1Text, otherBrands1Img, MethodList1 + phoneType.name());
                break;
        }
        return item;
    }

    /**
     * All seven brands have cases here, but Samsung and Realme arrive with empty img arrays, so
     * the second list can be text only even for a named brand.
     */
    public Item getSettingMethodList2(PhoneType phoneType) {


        Item item;
        switch (phoneType) {
            case MI:
                item = new Item(mi2Text, mi2Img, MethodList2 + phoneType.name());
                break;
            case Huawei:
                item = new Item(huawei2Text, huawei2Img, MethodList2 + phoneType.name());
                break;
            case Samsung:
                item = new Item(samsung2Text, samsung2Img, MethodList2 + phoneType.name());
                break;
            case OPPO:
                item = new Item(oppo2Text, oppo2Img, MethodList2 + phoneType.name());
                break;
            case VIVO:
                item = new Item(vivo2Text, vivo2Img, MethodList2 + phoneType.name());
                break;
            case Realme:
                item = new Item(realme2Text, realme2Img, MethodList2 + phoneType.name());
                break;
            case Meizu:
                item = new Item(meizu2Text, meizu2Img, MethodList2 + phoneType.name());
                break;
            default:
                // Fallback for any other PhoneType constant: one otherBrands2 string and no
                // images.
                item = new Item(otherBrands2Text, otherBrands2Img, MethodList2 + phoneType.name());
                break;
        }

        return item;
    }

    /**
     * Same dispatch as getSettingMethodList1 except for Realme, which has no text field for this
     * list.
     */
    public Item getSettingMethodList3(PhoneType phoneType) {

        Item item;
        switch (phoneType) {
            case MI:
                item = new Item(mi3Text, mi3Img, MethodList3 + phoneType.name());
                break;
            case Huawei:
                item = new Item(huawei3Text, huawei3Img, MethodList3 + phoneType.name());
                break;
            case Samsung:
                item = new Item(samsung3Text, samsung3Img, MethodList3 + phoneType.name());
                break;
            case OPPO:
                item = new Item(oppo3Text, oppo3Img, MethodList3 + phoneType.name());
                break;
            case VIVO:
                item = new Item(vivo3Text, vivo3Img, MethodList3 + phoneType.name());
                break;
            case Realme:
                // The new empty array is allocated per call and is not shared, so this Item has
                // zero strings and the five Realme drawables.
                item = new Item(new String[]{}, realme3Img, MethodList3 + phoneType.name());
                break;
            case Meizu:
                item = new Item(meizu3Text, meizu3Img, MethodList3 + phoneType.name());
                break;
            default:
                // Other constants get the single otherBrands3 string with no images.
                item = new Item(otherBrands3Text, otherBrands3Img, MethodList3 + phoneType.name());
                break;
        }
        return item;
    }

    /**
     * Realme has no case here, so it reaches the default. For example,
     * getSettingMethodList4(PhoneType.Realme) returns otherBrands4Text, the empty otherBrands4Img,
     * and the tag "MethodList4Realme".
     */
    public Item getSettingMethodList4(PhoneType phoneType) {

        Item item;
        switch (phoneType) {
            case MI:
                item = new Item(mi4Text, mi4Img, MethodList4 + phoneType.name());
                break;
            case Huawei:
                item = new Item(huawei4Text, huawei4Img, MethodList4 + phoneType.name());
                break;
            case Samsung:
                item = new Item(samsung4Text, samsung4Img, MethodList4 + phoneType.name());
                break;
            case OPPO:
                item = new Item(oppo4Text, oppo4Img, MethodList4 + phoneType.name());
                break;
            case VIVO:
                item = new Item(vivo4Text, vivo4Img, MethodList4 + phoneType.name());
                break;
            case Meizu:
                item = new Item(meizu4Text, meizu4Img, MethodList4 + phoneType.name());
                break;
            default:
                // Serves Realme and any constant outside the six cases above, always with an empty
                // image array.
                item = new Item(otherBrands4Text, otherBrands4Img, MethodList4 + phoneType.name());
                break;
        }
        return item;
    }

    /**
     * Only Huawei, Samsung and Meizu have cases. For example,
     * getSettingMethodList5(PhoneType.VIVO) falls to the default and returns the single
     * otherBrands5 string, no images, and the tag "MethodList5VIVO". The result is never null, so
     * a caller cannot detect a missing fifth list from null.
     */
    public Item getSettingMethodList5(PhoneType phoneType) {

        Item item;
        switch (phoneType) {
            case Huawei:
                item = new Item(huawei5Text, huawei5Img, MethodList5 + phoneType.name());
                break;
            case Samsung:
                item = new Item(samsung5Text, samsung5Img, MethodList5 + phoneType.name());
                break;
            case Meizu:
                item = new Item(meizu5Text, meizu5Img, MethodList5 + phoneType.name());
                break;
            default:
                // Reached by MI, OPPO, VIVO, Realme and any unnamed brand.
                item = new Item(otherBrands5Text, otherBrands5Img, MethodList5 + phoneType.name());
                break;
        }
        return item;
    }

    /**
     * Only Meizu has its own sixth list, which is itself text only because meizu6Img is empty.
     * Every other brand gets the single otherBrands6 string under a tag such as "MethodList6MI".
     */
    public Item getSettingMethodList6(PhoneType phoneType) {

        Item item;
        switch (phoneType) {
            case Meizu:
                item = new Item(meizu6Text, meizu6Img, MethodList6 + phoneType.name());
                break;
            default:
                // Any non-Meizu brand lands here and receives one string and an empty image array.
                item = new Item(otherBrands6Text, otherBrands6Img, MethodList6 + phoneType.name());
                break;
        }
        return item;
    }

}
