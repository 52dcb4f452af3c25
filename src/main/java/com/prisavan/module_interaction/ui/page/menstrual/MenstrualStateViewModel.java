/*
 * Holds the editable cycle state for one selected date. initData reads a JSON set of per-date
 * records from a per-user preferences store, picks the record whose date matches, and builds seven
 * observable option lists for the layout. Clicks go through stateClickCommand, which treats five
 * groups as single choice and simply toggles any other item. saveClickCommand reads the lists back
 * into the record, adds or removes that record in the set, writes the set back, posts an update
 * event and reports the outcome through state. An Item counts as chosen when its isSelect is
 * false.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class MenstrualStateViewModel extends MyBaseViewModel {

    public final ObservableField<MenstrualStyle> menstrualStyle = new ObservableField<>();

    /**
     * These are the success results the activity acts on: SAVE_SUCCESS shows a tip and then
     * closes, while FINISH closes directly.
     */
    public enum ViewModelState {
        FINISH, SAVE_SUCCESS
    }

    public MenstrualStateViewModel(Application application) {
        super(application);
    }

    /**
     * One option row. isSelect reads opposite to its name: initData and saveClickCommand treat
     * true as not chosen and false as chosen, so the constructor's boolean must be true for an
     * unpicked option.
     */
    public class Item {
        public final ObservableBoolean isSelect = new ObservableBoolean();
        public MenstrualStateRes.Type type;

        public Item(MenstrualStateRes.Type type, boolean flow) {
            this.type = type;
            this.isSelect.set(flow);
        }

    }

    /**
     * Prefix of the preferences file name; initData appends the user's id, which gives each user a
     * separate store.
     */
    public static String MENSTRUAL_STATE = "com.prisavan.physiologicalPeriod.MenstrualState";

    /**
     * Key prefix inside that store. The start of the month in milliseconds is appended, so all
     * dates in the same year-month share one JSON entry.
     */
    public static String MENSTRUAL_STATE_List = "MENSTRUAL_STATE_List";
    /**
     * Only year and month are parsed. A date string with a day part still parses from its leading
     * year-month, because parse does not need to consume the whole text.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private String userInfoId;
    /**
     * Start of the selected month in milliseconds, used only to build the storage key.
     */
    private long timeInMillis;
    /**
     * Carries running, success with a ViewModelState, or fail with the exception to the activity,
     * which sets it back to null after handling it.
     */
    public final MutableLiveData<ProcessUiState<ViewModelState>> state = new MutableLiveData<>();
    private Gson gson = new Gson();
    /**
     * The record being edited: the stored record for selectDate if one is found, otherwise a new
     * one. saveClickCommand fills it in and adds it to the set.
     */
    private MenstrualStateRes.StateType stateType;
    private String selectDate;
    /**
     * All records stored under the current month key. They are read in initData and written back
     * as a whole on save.
     */
    private Set<MenstrualStateRes.StateType> stateTypeSet = new HashSet<>();

    /**
     * 经血量数据
     */
    public final ObservableArrayList<Item> flowItemViewModels = new ObservableArrayList<>();
    /**
     * All seven lists use the same row layout, and each row is bound with this view model as vm
     * alongside its item.
     */
    public final ItemBinding<MenstrualStateViewModel.Item> flowViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 痛经程度数据
     */
    public final ObservableArrayList<Item> dysmenorrheaItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> dysmenorrheaViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 生理症状数据
     */
    public final ObservableArrayList<Item> symptomsItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> symptomsViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 情绪数据
     */
    public final ObservableArrayList<Item> moodItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> moodViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 分泌数据
     */
    public final ObservableArrayList<Item> secretionItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> secretionViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 性生活数据
     */
    public final ObservableArrayList<Item> sexItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> sexViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * 排卵测试数据
     */
    public final ObservableArrayList<Item> ovulationItemViewModels = new ObservableArrayList<>();
    public final ItemBinding<MenstrualStateViewModel.Item> ovulationViewModelItemBinding = ItemBinding.<MenstrualStateViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_items).bindExtra(BR.vm, this);

    /**
     * Run this once per instance. Each list is appended to and never cleared, so a second call
     * would add a second copy of every option. Any exception, such as a null or unparsable
     * selectTime or malformed JSON, is caught and reported as a failed state.
     */
    public void initData(String selectTime) {
        try {
            timeInMillis = dateFormat.parse(selectTime).getTime();
            selectDate = selectTime;
            userInfoId = SecurityContextHolder.getUser().userInfoId;
            // Example: for user id U and a month whose start is M ms, this reads the key
            // MENSTRUAL_STATE_List followed by M from the file MENSTRUAL_STATE followed by U.
            String string = SPUtils.getInstance(MENSTRUAL_STATE + userInfoId).getString(MENSTRUAL_STATE_List +timeInMillis);
            // Only a non-empty stored string replaces the set; otherwise stateTypeSet stays the
            // empty set it was created as.
            if (!string.isEmpty()){
                stateTypeSet = gson.fromJson(string, new TypeToken<Set<MenstrualStateRes.StateType>>() {
                }.getType());
            }

            // Start from an empty record so the lookups below still work when nothing matches. The
            // first record whose date equals selectTime exactly replaces it, which picks one day
            // out of the shared month entry.
            stateType = new MenstrualStateRes.StateType();
            if (stateTypeSet != null){
                for (MenstrualStateRes.StateType temp : stateTypeSet) {
                    if (temp.getDate().equals(selectTime)){
                        stateType = temp;
                        break;
                    }
                }
            }

            /**
             * 经血量解析
             */
            List<Item> flowItemViewModels = new ArrayList<>();
            // One item is made per flow constant, looked up by index. The constant whose name
            // equals the stored flow gets false (chosen), and every other gets true. If no flow is
            // stored, equals against null is false and all items start unpicked. Dysmenorrhea,
            // secretion, sex life and ovulation follow the same pattern.
            for (int i = 0; i < MenstrualStateRes.Type.FLow.values().length; i++) {
                if (MenstrualStateRes.Type.FLow.valueOf(i).name().equals(stateType.getFlow())){
                    flowItemViewModels.add(new Item(MenstrualStateRes.Type.FLow.valueOf(i), false));
                }else {
                    flowItemViewModels.add(new Item(MenstrualStateRes.Type.FLow.valueOf(i), true));
                }
            }
            this.flowItemViewModels.addAll(flowItemViewModels);

            /**
             * 痛经程度解析
             */
            List<Item> dysmenorrheaItemViewModels = new ArrayList<>();
            for (int i = 0; i < MenstrualStateRes.Type.Dysmenorrhea.values().length; i++) {
                if (MenstrualStateRes.Type.Dysmenorrhea.valueOf(i).name().equals(stateType.getDysmenorrhea())){
                    dysmenorrheaItemViewModels.add(new Item(MenstrualStateRes.Type.Dysmenorrhea.valueOf(i), false));
                }else {
                    dysmenorrheaItemViewModels.add(new Item(MenstrualStateRes.Type.Dysmenorrhea.valueOf(i), true));
                }
            }
            this.dysmenorrheaItemViewModels.addAll(dysmenorrheaItemViewModels);

            /**
             * 身理症状解析
             */
            List<Item> symptomsItemViewModels = new ArrayList<>();
            // This is a multi-choice group, so it is built in two passes. All items start
            // unpicked, then each item whose string matches any stored symptom name is marked
            // chosen. A null stored list hits the break and leaves every item unpicked.
            for (int i = 0; i < MenstrualStateRes.Type.PhysiologicalSymptoms.values().length; i++) {
                symptomsItemViewModels.add(new Item(MenstrualStateRes.Type.PhysiologicalSymptoms.valueOf(i), true));
            }

            for (Item temp : symptomsItemViewModels) {
                if (stateType.getPhysiologicalSymptoms() == null){
                    break;
                }
                for (String symptom: stateType.getPhysiologicalSymptoms()) {
                    if (temp.type.toString().equals(symptom)){
                        temp.isSelect.set(false);
                    }
                }
            }

            this.symptomsItemViewModels.addAll(symptomsItemViewModels);



            /**
             * 情绪解析
             */
            ArrayList<Item> moodItemViewModels = new ArrayList<>();
            // Mood uses the same two-pass matching as symptoms.
            for (int i = 0; i < MenstrualStateRes.Type.Mood.values().length; i++) {
                moodItemViewModels.add(new Item(MenstrualStateRes.Type.Mood.valueOf(i), true));
            }

            for (Item temp : moodItemViewModels) {
                if (stateType.getMood() == null){
                    break;
                }
                for (String symptom: stateType.getMood()) {
                    if (temp.type.toString().equals(symptom)){
                        temp.isSelect.set(false);
                    }
                }
            }
            this.moodItemViewModels.addAll(moodItemViewModels);

            /**
             * 分泌类型解析
             */
            List<Item> secretionItemViewModels = new ArrayList<>();
            for (int i = 0; i < MenstrualStateRes.Type.Secretion.values().length; i++) {
                if (MenstrualStateRes.Type.Secretion.valueOf(i).name().equals(stateType.getSecretion())){
                    secretionItemViewModels.add(new Item(MenstrualStateRes.Type.Secretion.valueOf(i), false));
                }else {
                    secretionItemViewModels.add(new Item(MenstrualStateRes.Type.Secretion.valueOf(i), true));
                }
            }
            this.secretionItemViewModels.addAll(secretionItemViewModels);

            /**
             * 性生活解析
             */
            List<Item> sexItemViewModels = new ArrayList<>();
            for (int i = 0; i < MenstrualStateRes.Type.SexLife.values().length; i++) {
                if (MenstrualStateRes.Type.SexLife.valueOf(i).name().equals(stateType.getSexLife())){
                    sexItemViewModels.add(new Item(MenstrualStateRes.Type.SexLife.valueOf(i), false));
                }else {
                    sexItemViewModels.add(new Item(MenstrualStateRes.Type.SexLife.valueOf(i), true));
                }
            }
            this.sexItemViewModels.addAll(sexItemViewModels);

            /**
             * 排卵测试解析
             */
            List<Item> ovulationItemViewModels = new ArrayList<>();
            for (int i = 0; i < MenstrualStateRes.Type.OvulationTest.values().length; i++) {
                if (MenstrualStateRes.Type.OvulationTest.valueOf(i).name().equals(stateType.getOvulationTest())){
                    ovulationItemViewModels.add(new Item(MenstrualStateRes.Type.OvulationTest.valueOf(i), false));
                }else {
                    ovulationItemViewModels.add(new Item(MenstrualStateRes.Type.OvulationTest.valueOf(i), true));
                }
            }
            this.ovulationItemViewModels.addAll(ovulationItemViewModels);
        } catch (Exception e) {
            // Lists built before the exception stay filled, and the fail state makes the activity
            // show an error tip while the screen stays open.
            e.printStackTrace();
            Logger.Companion.error("menstrualState init" + e);
            state.setValue(ProcessUiState.fail(e));
        }
    }

    /**
     * Row click handler. The type string is tested against flow, dysmenorrhea, secretion, sex life
     * and ovulation, in that order. In the matching group the clicked item toggles and every other
     * item is set unpicked, so at most one stays chosen, and clicking the chosen one again clears
     * the group. Any other type only toggles the clicked item, which allows several picks.
     */
    public final BindingCommand<Item> stateClickCommand = new BindingCommand<>(flow -> {
        final String type = flow.type.toString();
        if (MenstrualStateRes.containFlow(type)){
            for (Item temp : flowItemViewModels) {
                if (temp.type.toString().equals(flow.type.toString())){
                    temp.isSelect.set(!temp.isSelect.get());
                }else {
                    temp.isSelect.set(true);
                }
            }
        }else if (MenstrualStateRes.containDysmenorrhea(type)){
            for (Item temp : dysmenorrheaItemViewModels) {
                if (temp.type.toString().equals(flow.type.toString())){
                    temp.isSelect.set(!temp.isSelect.get());
                }else {
                    temp.isSelect.set(true);
                }
            }
        }else if (MenstrualStateRes.containSecretion(type)){
            for (Item temp : secretionItemViewModels) {
                if (temp.type.toString().equals(flow.type.toString())){
                    temp.isSelect.set(!temp.isSelect.get());
                }else {
                    temp.isSelect.set(true);
                }
            }
        }else if (MenstrualStateRes.containSexLife(type)){
            for (Item temp : sexItemViewModels) {
                if (temp.type.toString().equals(flow.type.toString())){
                    temp.isSelect.set(!temp.isSelect.get());
                }else {
                    temp.isSelect.set(true);
                }
            }
        }else if (MenstrualStateRes.containOvulation(type)){
            for (Item temp : ovulationItemViewModels) {
                if (temp.type.toString().equals(flow.type.toString())){
                    temp.isSelect.set(!temp.isSelect.get());
                }else {
                    temp.isSelect.set(true);
                }
            }
        }else {
            flow.isSelect.set(!flow.isSelect.get());
        }
    });


    /**
     * Copies the lists back into stateType. For each single-choice group the last chosen item in
     * list order is stored, because the loops do not stop at the first one, and null is stored
     * when none is chosen. Symptoms and mood become lists of the chosen names. isLook records
     * whether anything at all was chosen.
     */
    public final View.OnClickListener saveClickCommand = v -> {
        try {
            // running makes the activity show its wait dialog; every later path replaces this with
            // success or fail.
            state.setValue(ProcessUiState.running());
            boolean isLook = false;

            /**
             * 经血量
             */
            Item flowData = null;
            for (Item ch : flowItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    flowData = ch;
                }
            }
            if (flowData == null){
                stateType.setFlow(null);
            }else {
                stateType.setFlow(flowData.type.toString());
            }

            /**
             * 痛经程度
             */
            Item dysmenorrhea = null;
            for (Item ch : dysmenorrheaItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    dysmenorrhea = ch;
                }
            }

            if (dysmenorrhea == null){
                stateType.setDysmenorrhea(null);
            }else {
                stateType.setDysmenorrhea(dysmenorrhea.type.toString());
            }


            /**
             * 性生活
             */
            Item sexLife = null;
            for (Item ch : sexItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    sexLife = ch;
                }
            }

            if (sexLife == null){
                stateType.setSexLife(null);
            }else {
                stateType.setSexLife(sexLife.type.toString());
            }

            /**
             * 排卵测试
             */
            Item ovulationTest = null;
            for (Item ch : ovulationItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    ovulationTest = ch;
                }
            }

            if (ovulationTest == null){
                stateType.setOvulationTest(null);
            }else {
                stateType.setOvulationTest(ovulationTest.type.toString());
            }


            /**
             * 分泌
             */
            Item secretion = null;
            for (Item ch : secretionItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    secretion = ch;
                }
            }

            if (secretion == null){
                stateType.setSecretion(null);
            }else {
                stateType.setSecretion(secretion.type.toString());
            }

            /**
             * 生理症状
             */
            final List<String> symptoms = new ArrayList<>();
            for (Item ch : symptomsItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    symptoms.add(ch.type.toString());
                }
            }
            stateType.setPhysiologicalSymptoms(symptoms);

            /**
             * 情绪
             */
            final List<String> mood = new ArrayList<>();
            for (Item ch : moodItemViewModels) {
                if (!ch.isSelect.get()){
                    isLook = true;
                    mood.add(ch.type.toString());
                }
            }

            // The date ties this record to the selected day inside the month entry. Both the
            // lookup in initData and the removal below match records by this string.
            stateType.setDate(selectDate);
            stateType.setPhysiologicalSymptoms(symptoms);
            stateType.setMood(mood);

            // Example: with one chip chosen, the record is added to the set. With every chip
            // cleared, each record carrying this date is removed, so an emptied day is not kept as
            // an all-null entry.
            if (isLook){
                stateTypeSet.add(stateType);
            }else {
                for (Iterator<MenstrualStateRes.StateType> iterator = stateTypeSet.iterator(); iterator.hasNext(); ) {
                    MenstrualStateRes.StateType stateType = iterator.next();
                    if (stateType.getDate().equals(selectDate)){
                        iterator.remove();
                    }
                }
            }
            // The whole set for the month is serialized and written under the same key initData
            // read, replacing the previous JSON.
            SPUtils.getInstance(MENSTRUAL_STATE + userInfoId).put(MENSTRUAL_STATE_List + timeInMillis, gson.toJson(stateTypeSet));
            // This string event lets subscribers refresh their cycle data; it is posted after the
            // write and before the success state.
            EventBus.getDefault().post("UPDATE_MENSTRUAL_DATA");
            state.setValue(ProcessUiState.success(ViewModelState.SAVE_SUCCESS));
        }catch (Exception e){
            Logger.Companion.error("menstrualState save" + e);
            state.setValue(ProcessUiState.fail(e));
        }
    };

    /**
     * Requests closing through the same state channel; the activity handles FINISH by finishing
     * without showing a tip.
     */
    public void finishActivity() {
        state.setValue(ProcessUiState.success(ViewModelState.FINISH));
    }
}
