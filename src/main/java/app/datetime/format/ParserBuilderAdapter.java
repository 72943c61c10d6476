package app.datetime.format;

import app.datetime.structure.FormatStructure;

import kotlinx.datetime.internal.format.k_2;

// Builder step that appends fields to the format structure it wraps, through either of its two append operations.
public final class ParserBuilderAdapter implements FormatStructureOwner, FormatStructureSink, FormatStructureSource, FormatStructureTarget {
    public final FormatStructure structure;

    /**
     * The structure is kept by reference, so fields added here are visible to every other holder
     * of it.
     */
    public ParserBuilderAdapter(FormatStructure structure) {
        this.structure = structure;
    }

    @Override
    public final FormatStructure getStructure() {
        return this.structure;
    }

    @Override
    public final void addOptionalField(k_2 fieldToAdd) {
        // Optional and required fields are added the same way. This adapter records no difference
        // between them.
        this.structure.add(fieldToAdd);
    }

    @Override
    public final void addField(k_2 fieldToAdd) {
        this.structure.add(fieldToAdd);
    }

    // Returns a fresh builder over a new, empty structure.
    @Override
    public final FormatStructureOwner copyBuilder() {
        return new ParserBuilderAdapter(new FormatStructure(3));
    }
}
