/*
 * Tests ParamValidated's static checks. The first test runs examine on a Form whose defaults pass
 * every annotation, then breaks one field at a time. The other tests cover isTrue, isNotEmpty,
 * isEmpty and throwException. broken builds a fresh valid Form, applies one change and expects
 * ParamResolveException, so each failure is tied to the one field it changed. Together the tests
 * show how the thrown exception gets its message, HTTP status and code.
 */
package net.dralania.common_util.validated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.validation.Valid;

import net.dralania.common_util.exception.BusinessExceptionEnum;
import net.dralania.common_util.validated.annotation.DateStrFormat;
import net.dralania.common_util.validated.annotation.NotNull;
import net.dralania.common_util.validated.annotation.NumberRange;
import net.dralania.common_util.validated.annotation.StringRange;
import net.dralania.exception.ParamResolveException;

import org.junit.jupiter.api.Test;

class ParamValidatedTest {
    public static class Inner {
        @NotNull
        private String id = "i";

        /**
         * Tests call this setter to break a nested bean after the Form is built.
         */
        public void setId(String id) {
            this.id = id;
        }
    }

    static class Form {
        @NotNull(message = "name required")
        String name = "n";
        @DateStrFormat(plural = true)
        String days = "2020-01-05,2020-01-06";
        @StringRange(value = {"a", "b"})
        String kind = "a";
        @StringRange(maxLen = 3, minLen = 2)
        String code = "ab";
        @NumberRange(INTS = {1, 2, 3})
        Integer level = 2;
        @Valid
        Inner inner = new Inner();
        @Valid
        List<Inner> inners = new ArrayList<>(Collections.singletonList(new Inner()));
    }

    private static ParamResolveException broken(Consumer<Form> change) {
        Form form = new Form();
        change.accept(form);
        return assertThrows(ParamResolveException.class, () -> ParamValidated.examine(form));
    }

    @Test
    void examinePassesAValidBeanAndRejectsEachBrokenField() {
        ParamValidated.examine(new Form());
        Form optional = new Form();
        // The range annotations skip null values, so this Form still passes.
        optional.kind = optional.code = null;
        optional.level = null;
        ParamValidated.examine(optional);
        // The annotation's own message becomes the exception message.
        assertEquals("name required", broken(f -> f.name = null).getMessage());
        // One bad part among the comma-separated dates fails the whole value.
        broken(f -> f.days = "2020-01-05,2020-1-6");
        broken(f -> f.days = "abc");
        broken(f -> f.kind = "c");
        // abcd is longer than maxLen 3, and a on the next line is shorter than minLen 2.
        broken(f -> f.code = "abcd");
        broken(f -> f.code = "a");
        broken(f -> f.level = 5);
        // An empty id in the nested bean fails its NotNull.
        broken(f -> f.inner.setId(""));
        broken(f -> f.inners.get(0).setId(null));
    }

    @Test
    void isTruePassesOnTrueAndThrowsOnFalse() {
        ParamValidated.isTrue(true);
        ParamValidated.isTrue(true, BusinessExceptionEnum.NO_FOUND);
        // Without an enum, a false expression still throws ParamResolveException.
        assertThrows(ParamResolveException.class, () -> ParamValidated.isTrue(false));
        // With an enum, the exception takes its code, so NO_FOUND gives 1007.
        assertEquals(1007, assertThrows(ParamResolveException.class,
                () -> ParamValidated.isTrue(false, BusinessExceptionEnum.NO_FOUND)).getCode());
    }

    @Test
    void emptinessChecksAndThrowException() {
        ParamValidated.isNotEmpty("a", Collections.singletonList(1));
        // The empty string among the arguments is enough to fail isNotEmpty.
        assertThrows(ParamResolveException.class, () -> ParamValidated.isNotEmpty("a", ""));
        ParamValidated.isEmpty("", new ArrayList<>());
        // The non-empty x is enough to fail isEmpty.
        assertThrows(ParamResolveException.class, () -> ParamValidated.isEmpty("", "x"));

        ParamResolveException withMessage = assertThrows(ParamResolveException.class,
                () -> ParamValidated.throwException("bad day", BusinessExceptionEnum.NO_FOUND));
        // A given message replaces the enum's message.
        assertEquals("bad day", withMessage.getMessage());
        ParamResolveException fromEnum = assertThrows(ParamResolveException.class,
                () -> ParamValidated.throwException(null, BusinessExceptionEnum.NO_FOUND));
        assertEquals(404, fromEnum.getHttpCode());
        assertEquals(1007, fromEnum.getCode());
        ParamResolveException given = new ParamResolveException();
        // A ready-made exception is thrown as the same instance, not wrapped.
        assertSame(given, assertThrows(ParamResolveException.class, () -> ParamValidated.throwException("", given)));
    }
}
