/*
 * A sparse row of coefficients keyed by solver variable id, for the EquationRow passed in. Entries
 * form a singly linked list threaded through three parallel arrays (variableIds, nextIndices,
 * values). The list starts at head and is kept in ascending id order, and a slot whose id is -1 is
 * free. tail and full decide where the next entry goes, and the arrays double when no slot is
 * free. Adding or removing an entry also adjusts the variable's usageCount and its row membership.
 * Every walk stops at -1 or after size steps.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableMap {
    public final EquationRow row;
    /**
     * Slot of the first (smallest id) entry, or -1 when the map is empty.
     */
    public int head;
    /**
     * Set once tail reaches the last slot; from then on tail names the most recently freed slot
     * rather than the next unused one.
     */
    public boolean full;
    public final VariableCache variableCache;
    public int size;
    public int[] variableIds;
    public int[] nextIndices;
    public float[] values;
    /**
     * Length of the three arrays; it starts at 8 and doubles on each growth.
     */
    public int capacity;
    /**
     * Highest slot handed out in order while not full; -1 before the first insert.
     */
    public int tail;

    public LinkedVariableMap(EquationRow row, VariableCache variableCache) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[capacity];
        this.nextIndices = new int[capacity];
        this.values = new float[capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.row = row;
        this.variableCache = variableCache;
    }

    /**
     * Unlinks the entry for targetVariable and returns its coefficient, or 0 when the entry is
     * absent or the map is empty. The freed slot is marked -1, and once the map is full it is
     * recorded in tail so the next insert reuses it. A found entry always decrements usageCount,
     * but removeFromRow runs only when the flag is true.
     */
    public final float remove(SolverVariable targetVariable, boolean removeFromRow) {
        float f = 0.0f;

        int current = this.head;
        if (current == -1) {
            return f;
        }
        int previous = -1;
        int counter = 0;

        while (current != -1 && counter < size) {
            int variableId = this.variableIds[current];
            int variableIdToRemove = targetVariable.id;
            if (variableId == variableIdToRemove) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    this.nextIndices[previous] = this.nextIndices[current];
                }
                if (removeFromRow) targetVariable.removeFromRow(row);
                targetVariable.usageCount--;
                this.size--;
                this.variableIds[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                return values[current];
            } else {
                int next = this.nextIndices[current];
                previous = current;
                current = next;
                counter++;
            }
        }
        return f;
    }

    /**
     * Returns the coefficient of the i-th entry in ascending-id order, or 0 when i is negative or
     * not below size.
     */
    public final float getValueAt(int i) {
        int current = this.head;
        float f = 0.0f;
        int count = 0;
        while (current != -1) {
            if (count < this.size) {
                if (count == i) {
                    return this.values[current];
                }
                current = this.nextIndices[current];
                count++;
            } else {
                return f;
            }
        }

        return f;

    }

    /**
     * Returns 0 for a variable with no entry, the same as a zero coefficient.
     */
    public final float getValue(SolverVariable vr) {
        int current = this.head;
        float f = 0.0f;
        int count = 0;
        while (current != -1) {
            if (count >= this.size) {
                return f;
            }
            if (variableIds[current] == vr.id) {
                return values[current];
            }
            current = this.nextIndices[current];
            count++;
        }
        return f;
    }

    /**
     * Adds f to the variable's coefficient, creating the entry if needed. A value with magnitude
     * below 0.001 is ignored, and a sum that falls into that band deletes the entry. For example,
     * 0.5 plus -0.4995 gives 0.0005, which becomes 0, so the slot is unlinked and usageCount
     * drops. isModified only decides whether the variable is also removed from the row.
     */
    public final void add(SolverVariable vr, float f, boolean isModified) {
        // Threshold for precision (around 1e-3)
        if (f > -0.001f && f < 0.001f) return;

        int current = this.head;
        EquationRow targetRow = row;

        if (current == -1) {
            // Empty list case
            this.head = 0;
            this.values[0] = f;
            this.variableIds[0] = vr.id;
            this.nextIndices[0] = -1;
            vr.usageCount++;
            vr.addToRow(targetRow);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }

        int previous = -1;
        int count = 0;

        // Search phase: iterate through the list
        while (current != -1 && count < this.size) {
            if (variableIds[current] == vr.id) {
                // Key found: Update value
                float[] vals = this.values;
                float val = vals[current] + f;

                // Set to 0 if value is below precision threshold
                if (val > -0.001f && val < 0.001f) val = 0.0f;
                vals[current] = val;

                if (val == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }
                    if (isModified) {
                        vr.removeFromRow(targetRow);
                    }

                    this.variableIds[current] = -1;
                    if (this.full) this.tail = current;

                    vr.usageCount--;
                    this.size--;
                }
                return;
            }

            // Remember the last entry with a smaller id as the insertion point
            if (variableIds[current] < vr.id) {
                previous = current;
            }
            current = this.nextIndices[current];
            count++;
        }

        // Insertion phase: find a free slot
        int insertIndex = full ? tail : tail + 1;

        // A full map whose tail slot is still in use has no recorded free slot, so the index is
        // pushed past the end to force the scan or growth below.
        if (full && variableIds[tail] != -1) {
            insertIndex = variableIds.length;
        }

        // Past the end but not every slot is used: reuse the first empty one
        if (insertIndex >= variableIds.length && this.size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (this.variableIds[i] == -1) {
                    insertIndex = i;
                    break;
                }
            }
        }

        // Resize if no slot is found
        if (insertIndex >= this.variableIds.length) {
            // A full map of 8 grows to 16 and puts the new entry in slot 8, with tail set to 7 so
            // the increment below makes it 8.
            insertIndex = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = insertIndex - 1;

            // Resize arrays
            this.values = Arrays.copyOf(values, capacity);
            this.variableIds = Arrays.copyOf(variableIds, capacity);
            this.nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        // Store data at the free slot
        this.variableIds[insertIndex] = vr.id;
        this.values[insertIndex] = f;

        // Link logic
        if (previous != -1) {
            // Insert after the previous entry
            this.nextIndices[insertIndex] = this.nextIndices[previous];
            this.nextIndices[previous] = insertIndex;
        } else {
            // Insert as the new head
            this.nextIndices[insertIndex] = this.head;
            this.head = insertIndex;
        }

        // Only a new entry bumps usageCount and adds the variable to the row; updating an existing
        // entry above does neither.
        vr.usageCount++;
        vr.addToRow(targetRow);

        this.size++;
        if (!this.full) this.tail++;

        // Update tail/full status
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Sets the coefficient to value, unlike add, which accumulates. An exact 0 removes the entry
     * and its row link, with no 0.001 threshold. An existing entry is overwritten without touching
     * usageCount, and a new one is inserted in id order by the same slot rules as add.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }

        int current = this.head;
        EquationRow row = this.row;

        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }

        int previous = -1;
        int count = 0;

        while (current != -1 && count < size) {
            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            count++;
        }
        int insertIndex = full ? tail : tail + 1;

        if (full && variableIds[tail] != -1) {
            insertIndex = variableIds.length;
        }
        if (insertIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    insertIndex = i;
                    break;
                }
            }
        }

        if (insertIndex >= variableIds.length) {
            insertIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = insertIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        // Store data at the free slot
        variableIds[insertIndex] = variable.id;
        values[insertIndex] = value;

        // Link logic
        if (previous != -1) {
            // Insert after the previous entry
            nextIndices[insertIndex] = nextIndices[previous];
            nextIndices[previous] = insertIndex;
        } else {
            // Insert as the new head
            nextIndices[insertIndex] = head;
            head = insertIndex;
        }

        variable.usageCount++;
        variable.addToRow(row);

        size++;
        if (!full) tail++;

        // Update tail/full status
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }



    /**
     * Returns the variable of the i-th entry by indexing variableCache.variables with the stored
     * id, or null when i is out of range.
     */
    public final SolverVariable getVariable(int i) {
        int current = this.head;
        int count = 0;
        while (current != -1) {
            if (count < this.size) {
                if (count == i) {
                    return ((SolverVariable[]) this.variableCache.variables)[this.variableIds[current]];
                } else {
                    current = nextIndices[current];
                    count++;
                }
            } else {
                return null;
            }
        }

        return null;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Detaches the row from each linked variable whose cache entry is non-null, then resets head,
     * tail, full and size. The arrays keep their contents, and since head is -1 the next insert
     * starts again at slot 0.
     */
    public final void clear() {
        int current = this.head;
        int count = 0;
        while (current != -1 && count < this.size) {
            SolverVariable[] vrs = (SolverVariable[]) this.variableCache.variables;
            int idx = this.variableIds[current];
            SolverVariable vr = vrs[idx];
            if (vr != null) {
                vr.removeFromRow(this.row);

            }
            current = this.nextIndices[current];

            count++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Lists the entries in ascending id order, each as " -> value : variable".
     */
    public final String toString() {
        int current = this.head;
        String str = "";
        int count = 0;
        while (current != -1 && count < this.size) {
            str = str.concat(" -> ") + this.values[current] + " : ";
            SolverVariable[] vrs = (SolverVariable[]) this.variableCache.variables;
            int idx = this.variableIds[current];
            str = str + vrs[idx];
            current = this.nextIndices[current];
            count++;
        }
        return str;
    }

}
