package com.selridex.app.persistence;

/**
 * A bus route the user keeps as a favourite: a line from a stop (ATCO code) in a direction, run by
 * an operator.
 */
public class FavouriteBusRoute {

    private final String atcoCode;
    private final String line;
    private final String direction;
    private final String operator;
    private final String operatorGroup;

    public FavouriteBusRoute(String atcoCode, String line, String direction, String operator,
            String operatorGroup) {
        this.atcoCode = atcoCode;
        this.line = line;
        this.direction = direction;
        this.operator = operator;
        this.operatorGroup = operatorGroup;
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public String getLine() {
        return line;
    }

    public String getDirection() {
        return direction;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorGroup() {
        return operatorGroup;
    }
}
