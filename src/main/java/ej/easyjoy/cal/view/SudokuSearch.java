/*
 * Counts the solutions of a 9x9 grid up to a limit by depth-first backtracking. Each digit v is
 * bit v of a mask, and per-row, per-column and per-box masks record the digits already used. count
 * validates the grid, then searches a private copy of it. At each step the search fills the empty
 * cell with the fewest candidates and tries them from the lowest digit up. It stops once the limit
 * is reached, and it undoes every placement so the masks stay consistent.
 */
package ej.easyjoy.cal.view;

/**
 * Bounded backtracking solution counter.
 */
final class SudokuSearch {

    /**
     * Bits 1..9 stand for the digits 1..9. Bit 0 is unused because 0 marks an empty cell.
     */
    private static final int ALL = 0b1111111110;

    private final int[][] board;
    private final int[] rows = new int[9];
    private final int[] cols = new int[9];
    private final int[] boxes = new int[9];
    private final SudokuBudget budget;

    private SudokuSearch(int[][] grid, SudokuBudget budget) {
        // The board is copied, so search can write digits freely without touching the caller's
        // grid.
        this.board = copy(grid);
        this.budget = budget;
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                int value = board[r][c];
                if (value != 0) {
                    int mask = 1 << value;
                    rows[r] |= mask;
                    cols[c] |= mask;
                    boxes[box(r, c)] |= mask;
                }
            }
        }
    }

    private static int box(int row, int col) {
        return (row / 3) * 3 + col / 3;
    }

    /**
     * Assumes the grid has 9 rows of at least 9 entries, since it copies exactly 9 values from
     * each row.
     */
    static int[][] copy(int[][] grid) {
        int[][] result = new int[9][9];
        for (int i = 0; i < 9; i++) {
            System.arraycopy(grid[i], 0, result[i], 0, 9);
        }
        return result;
    }

    static int count(int[][] grid, int limit, SudokuBudget budget) {
        budget.check();
        // Returns 0 for a limit below 1 or for a grid that is malformed or has clashing digits, so
        // search only ever starts from a consistent board.
        if (limit < 1 || !validGrid(grid, false)) {
            return 0;
        }
        return new SudokuSearch(grid, budget).search(limit);
    }

    private int search(int limit) {
        budget.check();
        int bestRow = -1;
        int bestColumn = -1;
        // 10 is above the largest possible candidate count of 9, so the first empty cell always
        // becomes the initial best.
        int bestCount = 10;
        int bestMask = 0;
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                if (board[r][c] != 0) {
                    continue;
                }
                int mask = ALL & ~(rows[r] | cols[c] | boxes[box(r, c)]);
                int count = Integer.bitCount(mask);
                // An empty cell with no legal digit means this branch cannot be completed.
                if (count == 0) {
                    return 0;
                }
                if (count < bestCount) {
                    bestCount = count;
                    bestRow = r;
                    bestColumn = c;
                    bestMask = mask;
                }
            }
        }
        // No empty cell was found, so the board is complete and counts as exactly one solution.
        if (bestRow < 0) {
            return 1;
        }
        int boxIndex = box(bestRow, bestColumn);
        int solutions = 0;
        int remaining = bestMask;
        // Each child gets only the remaining allowance, so the total never passes the limit. For
        // example, with a limit of 2, after the first branch returns 1 the next branch is searched
        // with a limit of 1.
        while (remaining != 0 && solutions < limit) {
            // Takes the lowest set bit; for a remaining value of 0b0000101000, bit is 0b1000,
            // which is digit 3.
            int bit = remaining & -remaining;
            remaining ^= bit;
            board[bestRow][bestColumn] = Integer.numberOfTrailingZeros(bit);
            rows[bestRow] |= bit;
            cols[bestColumn] |= bit;
            boxes[boxIndex] |= bit;
            try {
                solutions += search(limit - solutions);
            } finally {
                board[bestRow][bestColumn] = 0;
                rows[bestRow] ^= bit;
                cols[bestColumn] ^= bit;
                boxes[boxIndex] ^= bit;
            }
        }
        return solutions;
    }

    /**
     * Rejects null or non-9x9 grids, values outside 0..9 and any digit repeated in a row, column
     * or box. With requireAllFilled set, zeros are rejected as well.
     */
    static boolean validGrid(int[][] grid, boolean requireAllFilled) {
        if (grid == null || grid.length != 9) {
            return false;
        }
        int[] rows = new int[9];
        int[] cols = new int[9];
        int[] boxes = new int[9];
        for (int r = 0; r < 9; r++) {
            if (grid[r] == null || grid[r].length != 9) {
                return false;
            }
            for (int c = 0; c < 9; c++) {
                int value = grid[r][c];
                if (value < 0 || value > 9 || (requireAllFilled && value == 0)) {
                    return false;
                }
                if (value == 0) {
                    continue;
                }
                int mask = 1 << value;
                int b = box(r, c);
                if ((rows[r] & mask) != 0 || (cols[c] & mask) != 0 || (boxes[b] & mask) != 0) {
                    return false;
                }
                rows[r] |= mask;
                cols[c] |= mask;
                boxes[b] |= mask;
            }
        }
        return true;
    }
}
