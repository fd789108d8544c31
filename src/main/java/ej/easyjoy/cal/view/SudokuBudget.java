/*
 * Counts wall-clock time from construction along with a step allowance, and fails the search with
 * Aborted once either runs out or the thread is interrupted.
 */
package ej.easyjoy.cal.view;

/**
 * 生成计算的时间/步数预算：线程被中断、超过总时间或步数上限时，
 * {@link #check()} 抛出 {@link Aborted} 终止长时间运行的搜索。
 */
final class SudokuBudget {

    static final class Aborted extends RuntimeException {
        Aborted() {
            super("Sudoku generation interrupted or budget exceeded");
        }
    }

    private final long startNanos = System.nanoTime();
    private final long budgetNanos;
    private int remainingSteps;

    SudokuBudget(long budgetNanos, int maxSteps) {
        this.budgetNanos = budgetNanos;
        this.remainingSteps = maxSteps;
    }

    void check() {
        boolean interrupted = Thread.currentThread().isInterrupted();
        // Because of short-circuiting, a step is consumed only when the earlier tests pass.
        // Comparing the nanoTime difference keeps the elapsed check correct even if nanoTime
        // wraps.
        if (interrupted || System.nanoTime() - startNanos >= budgetNanos || --remainingSteps < 0) {
            throw new Aborted();
        }
    }
}
