// Stands in for FZI's GAST model: one branch of a branch statement, the container of its statement.
package de.fzi.gast.statements;

public class Branch {

    private GASTExpression conditionExpression;
    private Statement statement;

    public GASTExpression getConditionExpression() {
        return conditionExpression;
    }

    public void setConditionExpression(GASTExpression conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public Statement getStatement() {
        return statement;
    }

    public void setStatement(Statement statement) {
        this.statement = statement;
        statement.container = this;
    }
}
