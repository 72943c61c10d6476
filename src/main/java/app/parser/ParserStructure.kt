/*
 * Pairs operations with the structures that follow, printed as "op1, op2(f1;f2)".
 */
package app.parser

class ParserStructure(val operations: List<*>, val followedBy: List<*>) {
    override fun toString(): String {
        return "${this.operations.joinToString(", ")}(${this.followedBy.joinToString(";")})"
    }
}
