package app.datetime.format;

import app.datetime.structure.FormatStructure;

import kotlinx.datetime.internal.format.k_2;

// Builder step that appends fields to the format structure it wraps.
public final class FormatBuilderAdapter implements FormatStructureOwner, FormatStructureSink {
    public final FormatStructure structure;

    /**
     * The structure is kept by reference, so fields added here are visible to every other holder
     * of it.
     */
    public FormatBuilderAdapter(FormatStructure structure) {
        this.structure = structure;
    }

    @Override
    public final FormatStructure getStructure() {
        return this.structure;
    }

    @Override
    public final void addField(k_2 fieldToAdd) {
        // Fields end up in the structure in the order addField is called.
        this.structure.add(fieldToAdd);
    }

    // Returns a fresh builder over a new, empty structure.
    @Override
    public final FormatStructureOwner copyBuilder() {
        return new FormatBuilderAdapter(new FormatStructure(3));
    }
}
