/*
 * Runs one decision step by hand: it builds a Loan service and its Approve step holding three
 * rules, and stores the first argument as local.amount in the current thread's execution context.
 * It then runs a worker on the decision and prints the end state and local.approved, read back
 * from that same context.
 */
package com.alvilin.component.ilogrule.worker;

import com.alvilin.client.persistence.ILOGRule;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.client.persistence.TWProcessLocalVariable;
import com.alvilin.client.persistence.common.versioning.VersioningContext;
import com.alvilin.component.common.workflow.ExecutionContext;
import com.alvilin.component.common.workflow.ExecutionContextRegistry;
import com.alvilin.component.ilogrule.persistence.ILOGDecision;
import com.alvilin.core.TeamWorksException;

import java.util.Arrays;
import java.util.Collections;

/**
 * Does the process server's part for one decision step: the service Loan, with the input amount and the output
 * approved, decides on the amount given as the first argument.
 */
public class ILOGDecisionExample {

	public static void main(String[] args) {
		TWProcess loan = new TWProcess("Loan",
				Arrays.asList(new TWProcessLocalVariable("amount", "Decimal", false)),
				Arrays.asList(new TWProcessLocalVariable("approved", "Boolean", false)),
				Collections.<TWProcessLocalVariable>emptyList());
		TWProcessItem step = new TWProcessItem("Approve", new VersioningContext(true), loan);
		// With an amount of 5000 the first rule's condition holds; with 20000 the second's does.
		ILOGDecision decision = new ILOGDecision(step, Arrays.asList(
				new ILOGRule("en_US", "if amount < 10000 then set approved to true"),
				new ILOGRule("en_US", "if amount > 9999.99 then set approved to false"),
				new ILOGRule("en_US", "if approved = true then print Approved")));

		// The context is kept per thread, so the read after the run sees this same map only
		// because it happens on this thread.
		ExecutionContext context = ExecutionContextRegistry.getExecutionContext();
		// Without an argument local.amount is never set; a non-numeric argument throws
		// NumberFormatException, which the catch below does not take.
		if (args.length > 0) {
			context.setParameter("local.amount", Double.valueOf(args[0]));
		}
		try {
			System.out.println("End state: " + new ILOGDecisionWorker("Approve").doJob(decision).getEndState());
			System.out.println("approved = " + context.getParameter("local.approved"));
		} catch (TeamWorksException e) {
			// Only the message is printed; the cause and stack trace are dropped.
			System.out.println(e.getMessage());
		}
	}
}
