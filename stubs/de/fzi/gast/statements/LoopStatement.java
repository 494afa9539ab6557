// Stands in for FZI's GAST model: a loop, the container of its body.
package de.fzi.gast.statements;

public class LoopStatement extends Statement {

    private final GASTExpression breakConditionExpression;
    private Statement body;

    public LoopStatement(GASTExpression breakConditionExpression, Statement body) {
        this.breakConditionExpression = breakConditionExpression;
        setBody(body);
    }

    public GASTExpression getBreakConditionExpression() {
        return breakConditionExpression;
    }

    public Statement getBody() {
        return body;
    }

    public void setBody(Statement body) {
        this.body = body;
        body.container = this;
    }
}
