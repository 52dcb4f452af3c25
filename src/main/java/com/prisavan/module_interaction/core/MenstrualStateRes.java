/*
 * Names every state a user can record for a cycle day, with one enum per group, all of which share
 * the Type interface. GROUPS puts the seven groups in one array. getType searches all of them,
 * while each containX method checks only one. No enum overrides toString, so the stored name is
 * the constant name, for example "HEAVY_FLOW". StateType keeps a day's record as those names in
 * strings and lists.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.R;

import java.util.List;

/**
 * The states a user can record for a day of the cycle, by group, and their icons. A state is
 * stored by its name, which is unique over all groups.
 */
public class MenstrualStateRes {

    /**
     * A common type lets getType return a state of any group and lets getImage take one.
     */
    public interface Type {

        enum FLow implements Type {
            LIGHT_FLOW, MEDIUM_FLOW, HEAVY_FLOW;

            /**
             * The index is the ordinal. FLow.valueOf(2) gives HEAVY_FLOW, and an index outside
             * 0..2 throws ArrayIndexOutOfBoundsException. Reordering the constants changes what a
             * stored index means. The int parameter overloads the enum's own valueOf(String).
             */
            public static FLow valueOf(int index) {
                return values()[index];
            }
        }

        enum Dysmenorrhea implements Type {
            NO_PAIN, MILD_PAIN, MODERATE_PAIN, SEVERE_PAIN;

            /**
             * Same ordinal rule: valueOf(3) gives SEVERE_PAIN, and 4 or more throws.
             */
            public static Dysmenorrhea valueOf(int index) {
                return values()[index];
            }
        }

        enum PhysiologicalSymptoms implements Type {
            HEADACHE, BACKACHE, CRAMPS, ACNE, BLOATING, FATIGUE, BREAST_TENDERNESS;

            /**
             * Ordinals 0..6, where valueOf(2) is CRAMPS.
             */
            public static PhysiologicalSymptoms valueOf(int index) {
                return values()[index];
            }
        }

        enum Mood implements Type {
            CALM, HAPPY, SAD, IRRITABLE, ANXIOUS;

            public static Mood valueOf(int index) {
                return values()[index];
            }
        }

        enum Secretion implements Type {
            DRY, STICKY, CREAMY, WATERY, EGG_WHITE;

            public static Secretion valueOf(int index) {
                return values()[index];
            }
        }

        enum SexLife implements Type {
            NO_SEX, PROTECTED_SEX, UNPROTECTED_SEX;

            public static SexLife valueOf(int index) {
                return values()[index];
            }
        }

        enum OvulationTest implements Type {
            NOT_TESTED, TEST_NEGATIVE, TEST_POSITIVE;

            public static OvulationTest valueOf(int index) {
                return values()[index];
            }
        }
    }

    /**
     * values() returns a new array on each call, so the groups are built once here. Because names
     * are unique over all groups, the search order does not change what getType finds.
     */
    private static final Type[][] GROUPS = {Type.FLow.values(), Type.Dysmenorrhea.values(), Type.PhysiologicalSymptoms.values(),
            Type.Mood.values(), Type.Secretion.values(), Type.SexLife.values(), Type.OvulationTest.values()};

    /**
     * The state of that name in any group, or null.
     */
    public static Type getType(String name) {
        // A linear scan over all 30 states (3+4+7+5+5+3+3). A null or unknown name matches nothing
        // and gives null.
        for (Type[] group : GROUPS) {
            for (Type type : group) {
                if (type.toString().equals(name)) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * The icon of a state; unchosen gives the greyed form. Every state shares the two placeholder
     * icons of this build.
     */
    public static int getImage(Type type, boolean unchosen) {
        return unchosen ? R.drawable.uibase_menstrual_state_unchosen : R.drawable.uibase_menstrual_state_chosen;
    }

    /**
     * For example, containFlow("MEDIUM_FLOW") is true and containFlow("CALM") is false, since CALM
     * belongs to Mood.
     */
    public static boolean containFlow(String name) {
        return contains(Type.FLow.values(), name);
    }

    public static boolean containDysmenorrhea(String name) {
        return contains(Type.Dysmenorrhea.values(), name);
    }

    public static boolean containSecretion(String name) {
        return contains(Type.Secretion.values(), name);
    }

    public static boolean containSexLife(String name) {
        return contains(Type.SexLife.values(), name);
    }

    public static boolean containOvulation(String name) {
        return contains(Type.OvulationTest.values(), name);
    }

    /**
     * The match is exact and case-sensitive, so "light_flow" is not found. A null name gives
     * false.
     */
    private static boolean contains(Type[] group, String name) {
        for (Type type : group) {
            if (type.toString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * What was recorded for one date ("yyyy-MM-dd"): one state of each single-choice group (null
     * when none) and the chosen symptoms and moods. Stored as JSON.
     */
    public static class StateType {
        private String date;
        /**
         * A FLow constant name such as "LIGHT_FLOW", or null when no flow was recorded that day.
         */
        private String flow;
        private String dysmenorrhea;
        /**
         * The names of the PhysiologicalSymptoms constants chosen that day; several can be picked
         * at once.
         */
        private List<String> physiologicalSymptoms;
        private List<String> mood;
        private String secretion;
        private String sexLife;
        private String ovulationTest;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getFlow() { return flow; }
        public void setFlow(String flow) { this.flow = flow; }
        public String getDysmenorrhea() { return dysmenorrhea; }
        public void setDysmenorrhea(String dysmenorrhea) { this.dysmenorrhea = dysmenorrhea; }
        public List<String> getPhysiologicalSymptoms() { return physiologicalSymptoms; }
        public void setPhysiologicalSymptoms(List<String> physiologicalSymptoms) { this.physiologicalSymptoms = physiologicalSymptoms; }
        public List<String> getMood() { return mood; }
        public void setMood(List<String> mood) { this.mood = mood; }
        public String getSecretion() { return secretion; }
        public void setSecretion(String secretion) { this.secretion = secretion; }
        public String getSexLife() { return sexLife; }
        public void setSexLife(String sexLife) { this.sexLife = sexLife; }
        public String getOvulationTest() { return ovulationTest; }
        public void setOvulationTest(String ovulationTest) { this.ovulationTest = ovulationTest; }
    }
}
