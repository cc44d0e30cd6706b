/*
 * Starts a Spring Boot web application that imports the library's response-body advice and
 * registers a FastJson converter for application/json ahead of the other converters. It also
 * registers an exception handler built on the library's handler and exposes a demo controller.
 * Values a handler returns go out through the advice and converter, and ExampleApplicationTest
 * expects them inside an envelope with code and data unless the method carries
 * @OriginalControllerReturnValue. Thrown exceptions reach ExceptionHandler, which the tests expect
 * to answer with a matching HTTP status and code.
 */
package net.dralania.example;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import java.util.Collections;
import java.util.List;

import net.dralania.common_util.controller_result.DefaultRestfulResponseBodyAdvice;
import net.dralania.common_util.controller_result.OriginalControllerReturnValue;
import net.dralania.common_util.controller_result.Result;
import net.dralania.common_util.exception.BusinessException;
import net.dralania.common_util.exception.BusinessExceptionEnum;
import net.dralania.common_util.exception.BusinessExceptionHandler;
import net.dralania.common_util.spring.SpringHttpKit;
import net.dralania.common_util.validated.ParamValidated;
import net.dralania.common_util.validated.annotation.DateStrFormat;
import net.dralania.common_util.validated.annotation.NotNull;
import net.dralania.common_util.validated.annotation.NumberRange;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The host application's part: the library's response advice, FastJson as the JSON writer, an
 * exception handler and one controller that uses the library.
 */
@SpringBootApplication
@Import(DefaultRestfulResponseBodyAdvice.class)
public class ExampleApplication implements WebMvcConfigurer {
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * The advice wraps only what FastJsonHttpMessageConverter writes, so it comes first.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        FastJsonHttpMessageConverter fastJson = new FastJsonHttpMessageConverter();
        // Limiting the converter to application/json means it is only chosen when the response
        // type is JSON.
        fastJson.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
        // Spring MVC asks converters in list order, so index 0 makes FastJson win over any
        // converter appended later.
        converters.add(0, fastJson);
    }

    /**
     * The class body is empty, so all handling comes from BusinessExceptionHandler; this
     * annotation applies it to every controller.
     */
    @RestControllerAdvice
    public static class ExceptionHandler extends BusinessExceptionHandler {
    }

    public static class User {
        /**
         * Checked only when ParamValidated.examine runs on a User. The test posting {"age":3}
         * expects status 400 with code 1005.
         */
        @NotNull(message = "name is required")
        private String name;
        private Integer age;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }

    @Validated
    @RestController
    public static class DemoController {
        @GetMapping("/user")
        public User user() {
            User user = new User();
            user.setName("Ann");
            user.setAge(30);
            return user;
        }

        /**
         * The test expects this response to show name at the top level with no code field, unlike
         * /user.
         */
        @OriginalControllerReturnValue
        @GetMapping("/raw")
        public User raw() {
            // The plain call runs user() directly, so the only difference in the response comes
            // from this method's annotation.
            return user();
        }

        @GetMapping("/result")
        public Result result() {
            // The test expects answer at data.answer with code 200, so a returned Result is not
            // wrapped a second time.
            return Result.success().put("answer", 42);
        }

        @GetMapping("/missing")
        public User missing() {
            // The test expects HTTP 555, code 1017 and the enum's message.
            throw new BusinessException(BusinessExceptionEnum.RECORD_DOES_NOT_EXIST);
        }

        @GetMapping("/fail")
        public User fail() {
            // An exception that is not a BusinessException is expected back as status 500 with
            // code 1001.
            throw new IllegalStateException("unexpected");
        }

        @GetMapping("/search")
        public String search(@NotNull(message = "name is required") String name,
                             @DateStrFormat(message = "day must be yyyy-MM-dd") String day,
                             @NumberRange(INTS = {1, 2, 3}, message = "level must be 1, 2 or 3") Integer level) {
            // A missing day or level is concatenated as the text null.
            return name + " " + day + " " + level;
        }

        @PostMapping("/users")
        public User create(@RequestBody User user) {
            // The @RequestBody parameter has no @Valid, so this call is what applies the @NotNull
            // on User.name.
            ParamValidated.examine(user);
            return user;
        }

        @GetMapping("/ip")
        public String ip() {
            // The test sends an X-Forwarded-For header and expects its address back in data.
            return SpringHttpKit.getClientIP();
        }
    }
}
