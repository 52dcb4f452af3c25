/*
 * Holds one UI state of an OTA process: its step, an optional progress fraction, a result on
 * success and an error on failure. Static factories build the common states: success and fail
 * always report progress 1, while running may carry a null progress.
 */
package com.prisavan.module_interaction.scaffold;

public class ProcessOTAUiState<T> {

    /**
     * Only mutable field; it is set after construction through withMayFast and shown in toString.
     */
    private boolean mayFast = false;

    public final Step step;

    public final Float progress;

    public final T result;

    public final Throwable error;

    public ProcessOTAUiState(Step step, Float progress, T result, Throwable error) {
        this.step = step;
        this.progress = progress;
        this.result = result;
        this.error = error;
    }

    public static <T> ProcessOTAUiState<T> running() {
        return ProcessOTAUiState.running(null);
    }

    public static <T> ProcessOTAUiState<T> running(Float progress) {
        return new ProcessOTAUiState<>(Step.running, progress, null, null);
    }

    public static <T> ProcessOTAUiState<T> success() {
        return ProcessOTAUiState.success(null);
    }

    public static <T> ProcessOTAUiState<T> success(T result) {
        return new ProcessOTAUiState<>(Step.success, 1F, result, null);
    }

    public static <T> ProcessOTAUiState<T> fail() {
        return ProcessOTAUiState.fail(null);
    }

    public static <T> ProcessOTAUiState<T> fail(Throwable error) {
        return new ProcessOTAUiState<>(Step.fail, 1F, null, error);
    }

    public boolean isMayFast() {
        return mayFast;
    }

    /**
     * 修改对象
     */
    public ProcessOTAUiState<T> withMayFast(boolean mayFast) {
        // Sets the flag on this same instance and returns it, so any holder of a shared state sees
        // the change too.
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
     * The factories produce only running, success and fail; qsjconfirm and connecting are reached
     * only through the public constructor.
     */
    public enum Step {

        running, success, fail , qsjconfirm,connecting;

    }

}
