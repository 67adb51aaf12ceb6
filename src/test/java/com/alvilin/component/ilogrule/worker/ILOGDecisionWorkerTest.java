/*
 * Runs the decision worker end to end on a Loan service whose variables live in the current
 * thread's ExecutionContext. Each test builds a step's rules with decision(), runs them through a
 * fresh worker, and checks the end state, context variables, printed output or failure message.
 * resetVariables() puts the three variables back before each test, because every test on the
 * thread shares the same thread-local context.
 */
package com.alvilin.component.ilogrule.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvilin.client.persistence.ILOGRule;
import com.alvilin.client.persistence.TWClass;
import com.alvilin.client.persistence.TWClassFactory;
import com.alvilin.client.persistence.TWProcess;
import com.alvilin.client.persistence.TWProcessItem;
import com.alvilin.client.persistence.TWProcessLocalVariable;
import com.alvilin.client.persistence.common.versioning.VersioningContext;
import com.alvilin.component.common.worker.TWComponentWorkerException;
import com.alvilin.component.common.worker.TWComponentWorkerResult;
import com.alvilin.component.common.workflow.ExecutionContext;
import com.alvilin.component.common.workflow.ExecutionContextRegistry;
import com.alvilin.component.ilogrule.persistence.ILOGDecision;
import com.alvilin.core.xml.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdom.Element;
import org.junit.Before;
import org.junit.Test;

public class ILOGDecisionWorkerTest {

	/**
	 * The three variables are amount (class id Decimal), approved (Boolean) and grade (String),
	 * and none of them is an array.
	 */
	private final TWProcess loan = new TWProcess("Loan",
			Arrays.asList(new TWProcessLocalVariable("amount", "Decimal", false)),
			Arrays.asList(new TWProcessLocalVariable("approved", "Boolean", false)),
			Arrays.asList(new TWProcessLocalVariable("grade", "String", false)));

	/**
	 * Every call from this thread gets this same object, so values would carry over from one test
	 * to the next without the reset.
	 */
	private final ExecutionContext context = ExecutionContextRegistry.getExecutionContext();

	@Before
	public void resetVariables() {
		context.setParameter("local.amount", Double.valueOf(5000));
		// Null, so a test can tell whether any rule set the output.
		context.setParameter("local.approved", null);
		context.setParameter("local.grade", "B");
	}

	/**
	 * Keeps the texts in the order given, which is the order the rules run in.
	 */
	private ILOGDecision decision(TWProcessItem step, String... rules) {
		List<ILOGRule> poRules = new ArrayList<ILOGRule>();
		for (String rule : rules) {
			poRules.add(new ILOGRule("en_US", rule));
		}
		return new ILOGDecision(step, poRules);
	}

	private TWComponentWorkerResult run(ILOGDecision decision) throws Exception {
		return new ILOGDecisionWorker("test").doJob(decision);
	}

	/**
	 * Returns the worker exception's message. Any other exception fails the test, and fail()
	 * throws when nothing was thrown, so the null return is never reached.
	 */
	private String failureOf(ILOGDecision decision) throws Exception {
		try {
			run(decision);
		} catch (TWComponentWorkerException e) {
			return e.getMessage();
		}
		fail("doJob did not fail");
		return null;
	}

	/**
	 * With amount 5000, rule 1 sets approved to true. Rule 2 turns grade B into A, and rule 3
	 * prints Graded only because it runs after rule 2. Rule 4 does not fire, since 5000 is not
	 * above 9999.
	 */
	@Test
	public void runsRulesInOrderAndSetsTheResults() throws Exception {
		PrintStream standardOutput = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what the rules print; the finally block restores standard output even when the
		// run fails.
		System.setOut(new PrintStream(printed, true));
		TWComponentWorkerResult result;
		try {
			result = run(decision(new TWProcessItem("Decide", new VersioningContext(true), loan),
					"if amount < 10000 then set approved to true",
					"if grade = B then set grade to A",
					"if grade = A then print Graded",
					"if amount > 9999 then set approved to false"));
		} finally {
			System.setOut(standardOutput);
		}
		assertEquals("Out (Decision made)", result.getEndState().toString());
		assertEquals(Boolean.TRUE, context.getParameter("local.approved"));
		assertEquals("A", context.getParameter("local.grade"));
		assertEquals("Graded", printed.toString().trim());
	}

	/**
	 * Each snapshot gets its own step name and so its own ruleset path. Outside the tip, the
	 * second, changed rule is expected to be ignored, so approved stays true; in the tip, the
	 * change takes effect and approved ends false.
	 */
	@Test
	public void onlyTheTipRedeploysAChangedRuleset() throws Exception {
		for (boolean tip : new boolean[] { false, true }) {
			TWProcessItem step = new TWProcessItem("Snapshot" + tip, new VersioningContext(tip), loan);
			run(decision(step, "if amount > 0 then set approved to true"));
			run(decision(step, "if amount > 0 then set approved to false"));
			assertEquals(Boolean.valueOf(!tip), context.getParameter("local.approved"));
		}
	}

	@Test
	public void aMissingInputFailsNamingTheVariableServiceAndStep() throws Exception {
		// With amount null, the worker is expected to fail and name the variable, the service and
		// the step.
		context.setParameter("local.amount", null);
		String message = failureOf(decision(new TWProcessItem("Missing", new VersioningContext(true), loan),
				"if amount > 0 then set approved to true"));
		assertTrue(message, message.contains("amount") && message.contains("Loan") && message.contains("Missing"));
	}

	@Test
	public void aBadRuleFailsNamingTheRule() throws Exception {
		TWProcessItem step = new TWProcessItem("Bad", new VersioningContext(true), loan);
		// The ~ in the second rule is not an accepted operator, so that rule is bad. In the next
		// decision, rate is not a variable of Loan, so the only rule is bad.
		String message = failureOf(decision(step, "if amount > 0 then set approved to true", "if amount ~ 0 then print Odd"));
		assertTrue(message, message.contains("rule 2"));
		message = failureOf(decision(step, "if amount > 0 then set rate to 5"));
		assertTrue(message, message.contains("rule 1"));
	}

	@Test
	public void anOutputThatNoRuleSetsComesBackNull() throws Exception {
		// 5000 is not above 10000, so nothing sets approved and it must come back null.
		run(decision(new TWProcessItem("Unset", new VersioningContext(true), loan),
				"if amount > 10000 then set approved to false"));
		assertNull(context.getParameter("local.approved"));
	}

	@Test
	public void aNullValueSerializesAsNilAndReadsBackNull() throws Exception {
		VersioningContext tip = new VersioningContext(true);
		XMLSerializer serializer = new XMLSerializer(tip);
		TWClass string = TWClassFactory.getInstance().findByPrimaryKey(tip, "String");
		for (boolean isArray : new boolean[] { false, true }) {
			// serialize marks null with xsi:nil, and deserialize checks nil before isArray, so
			// both the scalar and the array case read back null rather than an empty list.
			assertNull(serializer.deserialize(serializer.serialize(null, string, isArray, new Element("value")), string, isArray));
		}
	}
}
