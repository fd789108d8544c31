/*
 * Builds one Sudoku puzzle and its solution together. A full valid grid is made by relabelling
 * digits and shuffling rows and columns within their bands. Clues are then removed in random
 * order, and each removal is kept only if SudokuSearch still finds exactly one solution. The level
 * sets the clue range and how many clues each row and column must keep. SudokuBudget is checked
 * throughout, and after 16 failed attempts the generator gives up by throwing
 * SudokuBudget.Aborted.
 */
package ej.easyjoy.cal.view;

import java.util.Arrays;
import java.util.Random;

/**
 * Generates one puzzle as a checked (puzzle, solution) pair.
 */
final class SudokuGenerator {

    private final Random random;
    private final SudokuBudget budget;

    SudokuGenerator(Random random, SudokuBudget budget) {
        this.random = random;
        this.budget = budget;
    }

    /**
     * Picks the bands in random order, then shuffles the rows inside each band, so rows from one
     * band stay together and every box remains valid. For example, bands [2,0,1] with first-band
     * rows [1,0,2] start the order with 7, 6, 8.
     */
    private int[] groupedOrder() {
        int[] order = new int[9];
        int index = 0;
        int[] bands = permutation(3);
        for (int band = 0; band < 3; band++) {
            int[] rows = permutation(3);
            for (int row = 0; row < 3; row++) {
                order[index++] = bands[band] * 3 + rows[row];
            }
        }
        return order;
    }

    /**
     * Fisher–Yates shuffle of 0..size-1, where each index i swaps with a random j in 0..i; a size
     * of 0 or 1 comes back unchanged.
     */
    private int[] permutation(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i;
        }
        for (int i = size - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int temp = values[i];
            values[i] = values[j];
            values[j] = temp;
        }
        return values;
    }

    private int[][] terminal() {
        int[] digits = permutation(9);
        int[] rowOrder = groupedOrder();
        int[] columnOrder = groupedOrder();
        int[][] grid = new int[9][9];
        boolean transpose = random.nextBoolean();
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                int row = rowOrder[r];
                int col = columnOrder[c];
                // In the base pattern (row*3 + row/3 + col) % 9, row 0 reads 0..8, row 1 starts at
                // 3 and row 3 starts at 1, so each row, column and box holds every index once.
                // digits then maps each index to a shuffled 1..9.
                int value = digits[(row * 3 + row / 3 + col) % 9] + 1;
                if (transpose) {
                    grid[c][r] = value;   // deliberate transpose for variation
                } else {
                    grid[r][c] = value;
                }
            }
        }
        return grid;
    }

    /**
     * Returns {puzzle, solution}. Levels 2 and below are the easiest, and anything above 4 uses
     * the 17..26 range.
     */
    int[][][] generate(int level) {
        int minimumPerUnit = 4;
        final int minimumClues;
        final int maximumClues;
        final int target;

        if (level <= 2) {
            minimumClues = 45;
            // nextInt(10) puts target in minimum..minimum+9, which equals maximumClues; e.g. 45+7
            // gives 52, and any target of 50 or more raises the per-unit floor to 5.
            target = minimumClues + random.nextInt(10);
            if (target >= 50) {
                minimumPerUnit = 5;
            }
            maximumClues = 54;
        } else if (level == 3) {
            minimumClues = 31;
            target = minimumClues + random.nextInt(10);
            minimumPerUnit = 3;
            maximumClues = 40;
        } else if (level == 4) {
            minimumClues = 21;
            target = minimumClues + random.nextInt(10);
            maximumClues = 30;
            minimumPerUnit = 2;
        } else {
            minimumClues = 17;
            target = minimumClues + random.nextInt(10);
            maximumClues = 26;
            minimumPerUnit = 0;
        }
        for (int restart = 0; restart < 16; restart++) {
            budget.check();
            int[][] solution = terminal();
            int[][] puzzle = SudokuSearch.copy(solution);
            // These hold the clues still present in each row and column, and they start at 9
            // because the grid is full.
            int[] rows = new int[9];
            int[] columns = new int[9];
            Arrays.fill(rows, 9);
            Arrays.fill(columns, 9);
            int[] positions = permutation(81);
            int clues = 81;
            for (int position : positions) {
                budget.check();
                if (clues <= target) {
                    break;
                }
                int row = position / 9;
                int column = position % 9;
                // A cell is skipped when its row or column is already at the floor, so every row
                // and column keeps at least minimumPerUnit clues; a floor of 0 never blocks a
                // removal.
                if (rows[row] <= minimumPerUnit || columns[column] <= minimumPerUnit) {
                    continue;
                }
                int saved = puzzle[row][column];
                puzzle[row][column] = 0;
                // A limit of 2 is enough, because it can tell a unique puzzle (1) apart from an
                // ambiguous one (2) without counting every solution.
                if (SudokuSearch.count(puzzle, 2, budget) == 1) {
                    rows[row]--;
                    columns[column]--;
                    clues--;
                } else {
                    puzzle[row][column] = saved;
                }
            }
            // Removal can stall above target when no remaining cell keeps the solution unique, so
            // this attempt is dropped and a fresh grid is tried.
            if (clues < minimumClues || clues > maximumClues) {
                continue;
            }
            budget.check();
            return new int[][][] {puzzle, solution};
        }
        throw new SudokuBudget.Aborted();
    }
}
