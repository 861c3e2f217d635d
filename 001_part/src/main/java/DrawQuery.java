/**
 * Sets up Sui's query type and object name from the identifier at the text area's caret, then
 * starts RunSql. "SEL" and "INS" keep their own type, while any other tp is stored as "SP". Only
 * tp "SP" is treated as a stored procedure, so tp "UPD" gives type "SP" but a table name and mode
 * "D".
 */
class DrawQuery {

    void Draw(String tp) {

        // Set query type
        if (tp.equals("SEL")) {
            Sui.setDt("SEL");
        } else if (tp.equals("INS")) {
            Sui.setDt("INS");
        } else {
            Sui.setDt("SP");
        }

        // Get partitioned table or sp name
        TableAtCursor Tac = new TableAtCursor();
        // The word at the caret comes back split into parts. One part is a bare name, and two
        // parts are schema then name.
        String[] TablePart = Tac.getCurrentWord(Sui.getTextArea().getText(), Sui.getTextArea().getCaretPosition());

        // Evaluate table/sp name parts
        switch (TablePart.length) {
            // A name with three or more parts, or with none, matches no case, so no schema or name
            // is set. Any values Sui already holds stay in place.
            case 1: {
                if (tp.equals("SP")) {
                    Sui.SetSPNm(TablePart[0].toUpperCase().trim());
                } else {
                    Sui.SetTbNm(TablePart[0].toUpperCase().trim());
                }
                break;
            }
            case 2: {
                Sui.SetSchema(TablePart[0].toUpperCase().trim());
                if (tp.equals("SP")) {
                    Sui.SetSPNm(TablePart[1].toUpperCase().trim());
                } else {
                    Sui.SetTbNm(TablePart[1].toUpperCase().trim());
                }
                break;
            }
        }
        Sui.setDst("Q");
        // Stored procedures start RunSql with "0", and table queries start it with "D".
        if (tp.equals("SP")) {
            new RunSql(null, "0");
        } else {
            new RunSql(null, "D");
        }
    }

}
