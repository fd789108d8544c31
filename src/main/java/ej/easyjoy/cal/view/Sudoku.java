/*
 * Holds one generated puzzle and its solution. The constructors normalise the difficulty and take
 * both boards from SudokuGenerator, and the getters hand out copies. The checks test a player's
 * board against the validity rules and the stored clues.
 */
package ej.easyjoy.cal.view;

import java.util.Random;

/**
 * 数独游戏入口类。构造时委托给 {@link SudokuGenerator} 生成 9×9 题面与答案。
 */
public final class Sudoku {

    private final int[][] solution;
    private final int[][] clues;

    /**
     * 默认构造：难度 2。
     */
    public Sudoku() {
        this(2);
    }

    /**
     * 严格校验一个 3×3 宫是否恰好由 1-9 各出现一次。
     *
     * @param clueBoard 待校验的 3 行 3 列数字矩阵
     * @return 任意一处重复或缺失则返回 false
     */
    public boolean isRight(int[][] clueBoard) {
        if (clueBoard == null || clueBoard.length != 3) {
            return false;
        }
        // Bit n records digit n, so a complete box sets bits 1 through 9 and leaves bit 0 clear,
        // which is 0b1111111110 (1022).
        int seenBits = 0;
        for (int[] row : clueBoard) {
            if (row == null || row.length != 3) {
                return false;
            }
            for (int value : row) {
                if (value < 1 || value > 9) {
                    return false;
                }
                int bit = 1 << value;
                if ((seenBits & bit) != 0) {
                    return false;
                }
                seenBits |= bit;
            }
        }
        return seenBits == 0b1111111110;
    }

    /**
     * 玩家填完后判定是否成功：先确认盘面合法，再确认原有 clue 没被改动。
     *
     * @param userBoard 玩家提交的完整 9×9 数独盘面
     * @return 盘面合法且保留了全部原有 clue 则为 true
     */
    public boolean isSuccess(int[][] userBoard) {
        if (!SudokuSearch.validGrid(userBoard, true)) {
            return false;
        }
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                // A zero clue marks a blank cell, which the player may fill freely.
                if (clues[row][col] != 0 && clues[row][col] != userBoard[row][col]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 返回本局初始题面的副本。
     */
    public int[][] myInitData() {
        return SudokuSearch.copy(clues);
    }

    /**
     * 返回本局答案的副本。
     */
    public int[][] myResultData() {
        return SudokuSearch.copy(solution);
    }

    /**
     * 指定难度构造一局新数独，底层委托给 {@link SudokuGenerator#generate(int)}。
     *
     * @param difficulty 难度（1-5），超出范围时使用 3
     */
    public Sudoku(int difficulty) {
        // The default budget is 3,000,000,000 ns (three seconds) and 2,000,000 steps.
        this(difficulty, new Random(), new SudokuBudget(3000000000L, 2000000));
    }

    /**
     * Package-private so a caller can inject the random source and the budget; out-of-range levels
     * such as 0 or 6 become 3.
     */
    Sudoku(int difficulty, Random random, SudokuBudget budget) {
        int level = (difficulty < 1 || difficulty > 5)
                ? 3
                : difficulty;
        SudokuGenerator generator = new SudokuGenerator(random, budget);
        int[][][] generatedBoards = generator.generate(level);
        // Index 0 holds the clues and index 1 the solution.
        clues = generatedBoards[0];
        solution = generatedBoards[1];
    }
}
