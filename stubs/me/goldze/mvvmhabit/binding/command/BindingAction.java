/* Stand-in for MVVMHabit BindingAction (not served): a no-argument command body. */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
