/*
 * Rewrites statement trees so that each statement or condition becomes a tree of statements that
 * keeps only calls made on a variable or type reference, in evaluation order. getStatement
 * dispatches on the expression type: leaf operands become simple statements, other kinds are
 * unwrapped or split into operands, and the Parse methods combine the pieces. The three overrides
 * run the base class step first and then use getStatement. Loop and branch conditions are moved
 * into statements placed before the construct, and a loop's condition is repeated at the end of
 * its body.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.expressions.AssignmentOperatorExpression;
import de.fzi.gast.expressions.Atom;
import de.fzi.gast.expressions.BooleanOperatorExpression;
import de.fzi.gast.expressions.CastExpression;
import de.fzi.gast.expressions.CompareExpression;
import de.fzi.gast.expressions.Conditional;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.expressions.NotExpression;
import de.fzi.gast.expressions.ProductExpression;
import de.fzi.gast.expressions.TermExpression;
import de.fzi.gast.expressions.TypeReference;
import de.fzi.gast.expressions.UnaryArithmeticExpression;
import de.fzi.gast.expressions.Variable;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.GASTExpression;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.statements.Statement;
import de.fzi.gast.statements.impl.statementsFactoryImpl;
import de.fzi.gast.statements.statementsFactory;

import org.apache.log4j.Logger;
import org.ow2.dsrg.fm.qabstractor.Transformer;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;

public class Abstract extends Transformation {

    /**
     * Creates every new block, branch and simple statement built by this class.
     */
    private statementsFactory sFactory = new statementsFactoryImpl();

    public Abstract(MetadataExtractor extractor) {
        super(Logger.getLogger(Transformer.class), extractor);
    }

    @Override
    protected void processLoop(LoopStatement loopStatement) {
        super.processLoop(loopStatement);
        Statement st;
        // Without a break condition, an empty simple statement carrying the loop's accesses stands
        // in for the condition, so st is never null on this path.
        if (loopStatement.getBreakConditionExpression() != null) {
            st = getStatement(loopStatement.getBreakConditionExpression());
        } else {
            st = sFactory.createSimpleStatement();
            st.getAccesses().addAll(loopStatement.getAccesses());
        }

        if (st != null) {
            // we push the break condition to the end of the loop body and
            // before the loop
            BlockStatement outBlock = sFactory.createBlockStatement();
            BlockStatement inBlock = sFactory.createBlockStatement();

            // the new loop body is the old body followed by a copy of the
            // condition
            inBlock.getStatements().add(loopStatement.getBody());
            // A clone is needed because st itself is put in outBlock before the loop, so the same
            // object cannot also sit at the end of the body.
            inBlock.getStatements().add(cloneStatement(st));

            loopStatement.setBody(inBlock);

            // we put the new block statement in place of the loop
            outBlock.getStatements().add(st);
            // The loop is added to outBlock only after replaceStatement, so it is still at its
            // original place when outBlock takes that place; the result is [condition, loop(body,
            // condition copy)].
            replaceStatement(loopStatement, outBlock);
            outBlock.getStatements().add(loopStatement);
        }
    }

    @Override
    protected void processBranch(BranchStatement branchStatement) {
        super.processBranch(branchStatement);

        // The block replaces the branch even when no condition gives a statement, in which case it
        // holds only the branch.
        BlockStatement bl = sFactory.createBlockStatement();
        // put the accesses of the branch conditions in front of the branch
        for (Branch br : branchStatement.getBranches()) {

            // Conditions are taken in branch order, and branches whose condition yields nothing
            // are skipped.
            Statement st = getStatement(br.getConditionExpression());
            if (st != null) {
                bl.getStatements().add(st);
            }
        }

        replaceStatement(branchStatement, bl);
        bl.getStatements().add(branchStatement);

    }

    @Override
    protected void processSimpleStatement(SimpleStatement simpleStatement) {
        // The statement stays as it is when it has no expression or the expression yields no
        // statement; an unknown expression type makes getStatement throw and ends this call.
        if (simpleStatement.getExpression() != null) {
            Statement n = getStatement(simpleStatement.getExpression());
            if (n != null) {
                replaceStatement(simpleStatement, n);
            }
        }
    }

    /**
     * Returns null for a null expression or for member accesses that are not kept, so every caller
     * checks for null; any expression type not handled here throws UnsupportedOperationException.
     */
    protected Statement getStatement(GASTExpression expression) {
        if (expression == null) {
            return null;
        }

        if (expression instanceof MemberAccessor) {
            return ParseMemberAccesor((MemberAccessor) expression);
        } else if (expression instanceof AssignmentOperatorExpression) {
            // Only the right side is kept, since the assigned target is not a call.
            return getStatement(((AssignmentOperatorExpression) expression)
                    .getRight());
        } else if (expression instanceof Conditional) {
            return ParseConditional((Conditional) expression);
        } else if (expression instanceof BooleanOperatorExpression) {
            return ParseBooleanExpression((BooleanOperatorExpression) expression);
        } else if (expression instanceof UnaryArithmeticExpression) {
            return getStatement(((UnaryArithmeticExpression) expression)
                    .getInner());
        } else if (expression instanceof NotExpression) {
            return getStatement(((NotExpression) expression).getInner());
        } else if (expression instanceof CastExpression) {
            return getStatement(((CastExpression) expression).getExpression());
        } else if (expression instanceof TermExpression) {
            return ParseTermExpression((TermExpression) expression);
        } else if (expression instanceof ProductExpression) {
            return ParseProductExpression((ProductExpression) expression);
        } else if (expression instanceof CompareExpression) {
            return ParseCompareExpression((CompareExpression) expression);
        } else if (expression instanceof Atom) {
            // A leaf operand is wrapped in a new simple statement that holds the original
            // expression object.
            SimpleStatement ret = sFactory.createSimpleStatement();
            ret.setExpression(expression);
            return ret;
        }

        throw new UnsupportedOperationException("unknown statement");
    }

    protected Statement ParseMemberAccesor(MemberAccessor memberAccessor) {
        // Only a call whose receiver is a variable or type reference is kept, as one simple
        // statement holding the whole accessor expression.
        if ((memberAccessor.getLeft() instanceof Variable || memberAccessor
                .getLeft() instanceof TypeReference)
                && memberAccessor.getRight() instanceof FunctionCall) {
            // Possible QAReference
            SimpleStatement s = sFactory.createSimpleStatement();
            s.setExpression(memberAccessor);

            log.info("create: " + s.getId());

            // this is a new simple statement and the parameter calls must
            // be seen as sequential prior

            if (((FunctionCall) memberAccessor.getRight())
                    .getParameterexpression() != null
                    && ((FunctionCall) memberAccessor.getRight())
                            .getParameterexpression().size() > 0) {
                // Statements for the arguments go first, in argument order, and the call itself
                // comes last; for a.f(b.g()) the result is the block [b.g() statement, a.f(...)
                // statement].
                BlockStatement bl = sFactory.createBlockStatement();
                for (GASTExpression ge : ((FunctionCall) memberAccessor
                        .getRight()).getParameterexpression()) {
                    // An argument that yields null is left out, so a call with only plain
                    // arguments gives a block holding the call alone.
                    Statement st = getStatement(ge);
                    if (st != null) {
                        bl.getStatements().add(st);
                    }
                }

                bl.getStatements().add(s);
                return bl;
            } else {
                return s;
            }
        } else {
            if (memberAccessor.getLeft() instanceof MemberAccessor) {
                // chained member accesses are not abstracted
                return null;
            }
            // Every other member access, chained or not, gives no statement.
            return null;
        }
    }

    /**
     * Turns a Conditional into a block holding the condition's statement
     * followed by a branch over the then and else parts.
     * 
     * @param conditional
     *            the Conditional to process
     */
    protected Statement ParseConditional(Conditional conditional) {
        Statement cond = getStatement(conditional.getCondition());
        Statement then = getStatement(conditional.getThen());
        Statement other = getStatement(conditional.getElse());

        // The then part and the else part each get their own branch, and a part that yields null
        // gets none, so the branch may hold zero, one or two branches.
        BranchStatement branchStatement = sFactory.createBranchStatement();
        if (then != null) {
            Branch branchPositive = sFactory.createBranch();
            branchPositive.setStatement(then);
            branchStatement.getBranches().add(branchPositive);
        }
        if (other != null) {
            Branch branchNegative = sFactory.createBranch();
            branchNegative.setStatement(other);
            branchStatement.getBranches().add(branchNegative);
        }

        BlockStatement result;

        // Never returns null: if the condition and both parts yield nothing, an empty block is
        // returned and a caller such as processSimpleStatement will put it in place of the
        // statement.
        result = sFactory.createBlockStatement();
        if (cond != null) {
            result.getStatements().add(cond);
        }
        if (!branchStatement.getBranches().isEmpty()) {
            result.getStatements().add(branchStatement);
        }

        return result;
    }

    /**
     * Turns a Boolean Expression into the left operand's statement followed
     * by a branch holding the right operand's statement.
     * 
     * @param booleanOperatorExpression
     *            the BooleanOperatorExpression to process
     */
    protected Statement ParseBooleanExpression(
            BooleanOperatorExpression booleanOperatorExpression) {
        Statement result = getStatement(booleanOperatorExpression.getLeft());
        Statement right = getStatement(booleanOperatorExpression.getRight());

        // The right operand sits in a single branch, so its statements appear as optionally
        // executed after the left operand's.
        if (right != null) {
            Branch branch = sFactory.createBranch();
            branch.setStatement(right);
            BranchStatement branchStatement = sFactory.createBranchStatement();
            branchStatement.getBranches().add(branch);

            if (result != null) {
                BlockStatement block = sFactory.createBlockStatement();
                block.getStatements().add(result);
                block.getStatements().add(branchStatement);
                result = block;
            } else {
                // With no left statement the branch alone is the result; if both operands yield
                // nothing, null is returned.
                result = branchStatement;
            }

        }

        return result;
    }

    /**
     * This one is used to parse all TermExpressions.<br>
     * it is used for e.g. '+' or '-'.
     * 
     * @param termExpression
     *            the TermExpression to process
     */
    protected Statement ParseTermExpression(TermExpression termExpression) {
        Statement left = getStatement(termExpression.getLeft());
        Statement right = getStatement(termExpression.getRight());

        return createFromTwoExpressions(left, right);

    }

    /**
     * This one is used to parse all ProductExpressions.<br>
     * it is used for e.g. '/' or '*'.
     * 
     * @param productExpression
     *            the ProductExpression to process
     */
    protected Statement ParseProductExpression(ProductExpression productExpression) {
        Statement left = getStatement(productExpression.getLeft());
        Statement right = getStatement(productExpression.getRight());

        return createFromTwoExpressions(left, right);

    }

    /**
     * This one is used to parse all CompareExpressions.
     * 
     * @param compareExpression
     *            the CompareExpression to process
     */
    protected Statement ParseCompareExpression(CompareExpression compareExpression) {

        Statement left = getStatement(compareExpression.getLeft());
        Statement right = getStatement(compareExpression.getRight());

        return createFromTwoExpressions(left, right);
    }

    protected Statement createFromTwoExpressions(Statement first,
            Statement second) {
        // Keeps left-to-right order: with both present a new block [first, second] is made; with
        // one present it is returned unchanged without a wrapper; with neither the result is null.
        if (first != null && second != null) {
            BlockStatement b = sFactory.createBlockStatement();
            b.getStatements().add(first);
            b.getStatements().add(second);

            log.info("create: " + b.getId());

            return b;
        } else if (first != null) {
            return first;
        } else if (second != null) {
            return second;
        }

        return null;
    }
}
