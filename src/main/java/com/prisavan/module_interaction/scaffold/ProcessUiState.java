/*
 * Generic UI state for a long-running process, with the same step, progress, result, error and
 * mayFast fields and factories as the OTA state, plus a dismiss state.
 */
package com.prisavan.module_interaction.scaffold;

public class ProcessUiState<T> {

    private boolean mayFast = false;

    public final Step step;

    public final Float progress;

    public final T result;

    public final Throwable error;

    public ProcessUiState(Step step, Float progress, T result, Throwable error) {
        this.step = step;
        this.progress = progress;
        this.result = result;
        this.error = error;
    }

    public static <T> ProcessUiState<T> running() {
        return ProcessUiState.running(null);
    }

    public static <T> ProcessUiState<T> running(Float progress) {
        return new ProcessUiState<>(Step.running, progress, null, null);
    }

    public static <T> ProcessUiState<T> success() {
        return success(null);
    }

    public static <T> ProcessUiState<T> success(T result) {
        return new ProcessUiState<>(Step.success, 1F, result, null);
    }

    public static <T> ProcessUiState<T> fail() {
        return fail(null);
    }

    public static <T> ProcessUiState<T> fail(Throwable error) {
        return new ProcessUiState<>(Step.fail, 1F, null, error);
    }

    /**
     * dismiss carries no progress, result or error, so readers of progress must handle null here,
     * just as they must for running().
     */
    public static <T> ProcessUiState<T> dismiss() {
        return new ProcessUiState<>(Step.dismiss, null, null, null);
    }

    public boolean isMayFast() {
        return mayFast;
    }

    /**
     * 修改对象
     */
    public ProcessUiState<T> withMayFast(boolean mayFast) {
        // Mutates and returns this instance rather than a copy, so the flag should be set before
        // the state is handed to observers.
        this.mayFast = mayFast;
        return this;
    }

    @Override
    public String toString() {
        return "ProcessUiState{" +
                "step=" + step +
                ", progress=" + progress +
                ", result=" + result +
                ", error=" + error +
                ", mayFast=" + mayFast +
                '}';
    }

    /**
     * Of these six steps, the factories create running, success, fail and dismiss; qsjconfirm and
     * connecting need the constructor.
     */
    public enum Step {

        running, success, fail , qsjconfirm,connecting,dismiss;

    }

}
