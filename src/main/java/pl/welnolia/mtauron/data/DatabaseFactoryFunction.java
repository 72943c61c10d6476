/*
 * Wraps the generated database and a kind in a no-argument supplier that returns one of four DAOs
 * when invoked.
 */
package pl.welnolia.mtauron.data;

// Supplies the DAO selected by kind from the generated database.
public final class DatabaseFactoryFunction implements j7.a_2 {
    public final int kind;
    public final WelnoliaDatabase_Impl database;

    public DatabaseFactoryFunction(WelnoliaDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        WelnoliaDatabase_Impl database = this.database;
        // Kind 0 gives archival invoices, 1 base contracts and 2 notifications, while 3 and any
        // other value fall through to payments. Each invoke calls the static create method again
        // with the captured database.
        switch (kind) {
            case 0:
                return WelnoliaDatabase_Impl.createArchivalInvoicesDao(database);
            case 1:
                return WelnoliaDatabase_Impl.createBaseContractDao(database);
            case 2:
                return WelnoliaDatabase_Impl.createNotificationDao(database);
            default:
                return WelnoliaDatabase_Impl.createPaymentsDao(database);
        }
    }
}
