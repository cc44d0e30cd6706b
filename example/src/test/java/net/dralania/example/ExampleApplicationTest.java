/*
 * Starts the whole example application and drives it through MockMvc, checking each endpoint's
 * HTTP status and JSON envelope. answers is the shared check: it tests the status and $.code and
 * returns the ResultActions so callers can chain more jsonPath checks. postUser sends a JSON body
 * to /users. The three tests cover which return values get wrapped, how exceptions map to status
 * and code, and how parameter constraints report their messages.
 */
package net.dralania.example;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {
    @Autowired
    private MockMvc mvc;

    private ResultActions answers(ResultActions actions, int status, int code) throws Exception {
        return actions.andExpect(status().is(status)).andExpect(jsonPath("$.code").value(code));
    }

    private ResultActions postUser(String body) throws Exception {
        return mvc.perform(post("/users").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void wrapsPlainReturnValuesOnly() throws Exception {
        answers(mvc.perform(get("/user")), 200, 200).andExpect(jsonPath("$.data.name").value("Ann"));
        // Both checks together show that /raw bypasses the envelope.
        mvc.perform(get("/raw")).andExpect(jsonPath("$.name").value("Ann")).andExpect(jsonPath("$.code").doesNotExist());
        answers(mvc.perform(get("/result")), 200, 200).andExpect(jsonPath("$.data.answer").value(42));
        answers(mvc.perform(get("/ip").header("X-Forwarded-For", "198.51.100.7")), 200, 200)
                .andExpect(jsonPath("$.data").value("198.51.100.7"));
    }

    @Test
    void mapsExceptionsToStatusAndCode() throws Exception {
        // The status, code and message all come from RECORD_DOES_NOT_EXIST by way of
        // BusinessException.
        answers(mvc.perform(get("/missing")), 555, 1017).andExpect(jsonPath("$.message").value("记录不存在"));
        answers(mvc.perform(get("/fail")), 500, 1001);
        // A failed type conversion reports the same code, 1005, as a failed constraint.
        answers(mvc.perform(get("/search?name=a&day=2020-01-05&level=x")), 400, 1005);
        answers(postUser("{\"age\":3}"), 400, 1005);
        // An unreadable body gets its own code, 1006, not the 1005 used for failed checks.
        answers(postUser("not json"), 400, 1006);
        answers(postUser("{\"name\":\"Bo\"}"), 200, 200).andExpect(jsonPath("$.data.name").value("Bo"));
    }

    @Test
    void checksConstraintsOnRequestParameters() throws Exception {
        // With name absent and a day of 2020-1-5, both violations are reported, each message once
        // in data, in any order.
        answers(mvc.perform(get("/search?day=2020-1-5&level=2")), 400, 1005)
                .andExpect(jsonPath("$.data", containsInAnyOrder("name is required", "day must be yyyy-MM-dd")));
        answers(mvc.perform(get("/search?name=a&day=2020-01-05&level=2")), 200, 200)
                .andExpect(jsonPath("$.data").value("a 2020-01-05 2"));
    }
}
